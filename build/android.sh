#!/usr/bin/env bash
# Maven runs this in generate-sources. It puts the classes of every unpacked AAR into
# target/classes, has Debian's aapt make R.java for the app and for every AAR that has resources
# (into target/generated-sources/r) and the resource apk target/resources.ap_, and writes the
# test_config.properties through which Robolectric finds the manifest and that apk. It also writes
# BuildConfig, as Android's own build does; this build is a release build.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=()
packages=()
for aar in $(find $out/aar -name '*.aar' | sort); do
    dir=${aar%.aar}
    [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I $framework -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
mkdir -p $out/generated-sources/r/com/renvavia/yykf
cat > $out/generated-sources/r/com/renvavia/yykf/BuildConfig.java <<JAVA
package com.renvavia.yykf;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
JAVA
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.renvavia.yykf
PROPS
