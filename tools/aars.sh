#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars to use: their classes into target/classes (the test
# AARs' into target/test-classes), their res, made readable for aapt v1, compiled with the app's by
# Debian's aapt into R sources and the resource package that Robolectric reads.
set -e
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  case $n in monitor-*|espresso-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --custom-package com.torrevo.tv --extra-packages \
androidx.appcompat.resources:androidx.appcompat:androidx.cardview:androidx.constraintlayout.widget:\
androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:\
androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.transition:\
androidx.viewpager2:com.blankj.utilcode:com.bumptech.glide:com.google.android.material:\
com.chad.library:com.smile.base.ui
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.torrevo.tv
P
