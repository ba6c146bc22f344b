#!/bin/bash
# Unzips the support library's AARs (classes into target/classes, res/ for aapt), then has Debian's
# aapt make R and the resource package that Robolectric loads, found through test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
pacotes=()
for a in $(cd $T/aars && find . -name '*.aar' | sort); do
    d=$T/aar/${a%.aar}
    mkdir -p $d
    unzip -qo $T/aars/$a -d $d
    unzip -qo $d/classes.jar -d $T/classes
    [ -d $d/res ] && res+=(-S $d/res)
    pacotes+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pacotes[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<FIM
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=br.edu.up.bibliotecaonline
FIM
