#!/usr/bin/env bash
# Called by the build with every AAR, joined by ':'. Unzips each AAR's classes into target/classes,
# then makes R.java (target/r) and target/resources.ap_ with aapt from the app's and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -q
    apt-get install -y -q aapt android-framework-res unzip
fi
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes
res=(-S src/main/res)
packages=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    ${extra:+--extra-packages "$extra"} -J target/r -F target/resources.ap_
