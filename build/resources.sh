#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# makes R for the app and every library package with Debian's aapt, and points Robolectric at
# the packaged resources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$aars/test-classes" "$aars/assets" "$gen" "$target/test-classes/com/android/tools"

res=()
packages=()
for aar in "$aars"/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/x/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -f "$aars/main/$name.aar" ]; then
        classes=$target/classes
        if [ -d "$dir/res" ]; then
            # aapt v1 does not read <id name="x"/>.
            find "$dir/res" -name '*.xml' -path '*values*' \
                -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
            res+=(-S "$dir/res")
        fi
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    else
        classes=$aars/test-classes
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
done

extra=$(IFS=:; echo "com.quanefen.ads:${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    -A "$aars/assets" \
    --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$aars/assets
android_custom_package=com.slideshow.photovideomaker.selnetro
EOF
