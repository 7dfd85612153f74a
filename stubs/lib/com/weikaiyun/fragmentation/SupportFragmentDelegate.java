// Stand-in for SFragmentation (com.github.weikaiyun.SFragmentation): the delegate a SupportFragment keeps its
// visibility in.
package com.weikaiyun.fragmentation;

public class SupportFragmentDelegate {

    boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
