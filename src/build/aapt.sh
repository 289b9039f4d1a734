#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and compiles the
# app's manifest and resources with theirs into the .ap_ Robolectric loads, and R.java.
set -euo pipefail
build=$1; framework=$2; root=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$build/classes" "$build/generated/r" "$build/aar"
res=(); pkgs=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$build/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      # aapt v1 does not read some aapt2-only forms: rewrite them.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="riv_corner_radius"/>#<attr format="dimension" name="riv_corner_radius"/>#' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$build/generated/r" -F "$build/app.ap_" --extra-packages "$extra"
