set -e
T=target; rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/aar-x/compat/res/values $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P=""
# every resource of the API 29 framework aapt compiles against, as TYPE/NAME (fixres.py reads it)
aapt d resources /usr/share/android-framework-res/framework-res.apk | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z-]+/[A-Za-z0-9_.]+' | awk '{print $4}' | sed 's/^android://' | sort -u > $T/fwres.txt
mkdir -p $T/test-classes
# test-scope AARs (e.g. androidx.test:monitor pulled by robolectric): classes only, into test-classes
for f in $T/aar-test/*.aar; do [ -e "$f" ] || continue; [ -e $T/aar/$(basename $f) ] && continue; unzip -q -o -p $f classes.jar > $T/tmp-classes.jar && (cd $T/test-classes && unzip -q -o ../tmp-classes.jar); rm -f $T/tmp-classes.jar; done
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar-x/$n; mkdir -p $d; (cd $d && unzip -q -o ../../../$f)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../aar-x/$n/classes.jar)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then python3 fixres.py $T/fwres.txt $d/res $d/res-fixed $T/aar-x/attrs.txt; S="$S -S $d/res-fixed"; fi
  # every library package gets an R (as AGP does), even when its own res/ is empty
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
{ echo '<resources>'; sort -u $T/aar-x/attrs.txt | sed 's#.*#<attr name="&" format="reference|color|dimension|float|integer|string|boolean|fraction"/>#'; echo '</resources>'; } > $T/aar-x/compat/res/values/attrs.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -S $T/aar-x/compat/res -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:}:com.galnodor.otalib:com.kongzue.dialogx.citypicker -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cs.cachito
P
rm -rf ${TRIAGE:+$T/generated-sources/r/com/cs/cachito $T/generated-sources/r/com/galnodor}
