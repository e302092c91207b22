#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files, puts their classes into target/classes,
# and links the resources of the app, of stubs/res and of every AAR with aapt2: the R classes go to
# target/generated-sources/r, the linked resources to target/resources.ap_ (read by Robolectric).
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
work=$target/res-work
mkdir -p "$aars" "$classes" "$work"
rm -rf "$gen"; mkdir -p "$gen"

packages=()
libzips=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
        done
    fi
    # Kotlin finds the top-level functions of a library (lifecycleScope, viewModels…) through its .kotlin_module
    for jar in "$dir"/classes.jar; do unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        zip=$work/$name.zip
        [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
        libzips+=("$zip")
    fi
done

overlays=()
for res in "$root/stubs/res" "$root/src/main/res"; do
    if [ -d "$res" ]; then
        zip=$work/$(echo "$res" | tr / _).zip
        rm -f "$zip"
        aapt2 compile --dir "$res" -o "$zip"
        overlays+=(-R "$zip")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.ld.technology.driver$' | paste -sd: -)
aapt2 link -o "$target/resources.ap_" -I "$framework" \
    --manifest "$root/src/main/AndroidManifest.xml" --java "$gen" \
    --auto-add-overlay --extra-packages "$extra" \
    "${libzips[@]}" "${overlays[@]}"
