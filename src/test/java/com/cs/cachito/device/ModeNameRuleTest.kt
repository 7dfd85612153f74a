package com.cs.cachito.device

import com.cs.cachito.ext.isValidInputString
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The name rule of renamed modes and saved DIY modes: up to 6 Chinese characters, or up to 12 letters and digits, nothing else. */
class ModeNameRuleTest {

    @Test
    fun chineseUpToSixOrLettersAndDigitsUpToTwelve() {
        // Six Chinese characters is the upper limit and is accepted; seven is refused.
        assertTrue("晨光夜曲六字".isValidInputString())
        assertFalse("晨光夜曲七个字".isValidInputString())
        // Twelve letters and digits is accepted; thirteen is refused.
        assertTrue("Mode12345678".isValidInputString())
        assertFalse("Mode123456789".isValidInputString())
    }

    @Test
    fun mixedScriptsAndOtherCharactersAreRefused() {
        // Chinese mixed with a digit is refused, as are spaces, underscores and full-width
        // punctuation.
        assertFalse("夜曲2".isValidInputString())
        assertFalse("my mode".isValidInputString())
        assertFalse("mode_1".isValidInputString())
        assertFalse("夜曲！".isValidInputString())
    }
}
