#!/bin/sh
# Maven puts no AAR on a class path: unpacks each AAR that Maven copied, adds its classes to the
# build's output, then links the library's resources with those of its AARs through Debian's aapt: writes R for the
# library and for every AAR package that has resources, the resource apk, and the
# test_config.properties that Robolectric reads to find them.
# Usage: aapt.sh <project dir> <unpacked AAR dir> <framework-res.apk>
set -e
base="$1"; aars="$2"; framework="$3"
target="$base/target"
res_args=""
mkdir -p "$target/classes"
for file in "$aars"/*.aar; do
    dir="${file%.aar}"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$file")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
        done
        # Debian's aapt knows ids only in the older item form.
        find "$dir" -path '*/res/values*' -name '*.xml' -exec \
            sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    fi
done
packages="io.belvinor.android.push.jiguang"
for dir in "$aars"/*/; do
    dir="${dir%/}"
    [ -d "$dir/res" ] && res_args="$res_args -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res_args \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=io.belvinor.android.push
PROPS
