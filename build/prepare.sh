#!/bin/bash
# Runs in Maven's generate-sources: puts the unpacked AARs' classes into target/classes, jetifies
# ARouter, builds R (app, own modules, libraries) and mall's R2 with aapt, and writes the
# Robolectric test config.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/assets
res=(); pkgs=(com.dorverel.app.mall com.dorverel.taoke com.dorverel.app.lib_common_ui com.dorverel.app.lib_base com.dorverel.app.lib_login)
for a in $T/aar/*.aar; do
    d=${a%.aar}
    if [ ! -d "$d" ]; then
        unzip -qo "$a" -d "$d"
        [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes -x "META-INF/*" || [ $? = 11 ]
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
python3 build/jetify.py $T/classes/com/alibaba/android/arouter $T/classes/com/scwang $T/processor/arouter-compiler.jar
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F $T/resources.ap_
sed -e 's/^public final class R {/public final class R2 {/' $T/generated-sources/r/com/dorverel/app/mall/R.java > $T/generated-sources/r/com/dorverel/app/mall/R2.java
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorverel.app.yqjx
CFG
