#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin and builds R.java and target/app.ap_ with aapt.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target M=$PWD/src/main/AndroidManifest.xml S=() P=()
for k in main test; do
  o=$T/classes; [ $k = test ] && o=$T/test-classes
  mkdir -p $o
  for a in $T/aar/$k/*.aar; do
    [ -f "$a" ] || continue
    d=$T/aar/x/$(basename $a .aar)
    rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $o; done
    if [ -d $d/res ]; then sed -i 's/<id /<item type="id" /g' $d/res/values*/*.xml 2>/dev/null || true; S+=(-S $d/res); fi
    P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  done
done
mkdir -p $T/generated-sources/aapt $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M $M -S src/main/res "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/aapt --extra-packages $(printf '%s\n' "${P[@]}" | sort -u | paste -sd:) -F $T/app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.obmebex.app\n' $T/app.ap_ $M \
  > $T/test-classes/com/android/tools/test_config.properties
