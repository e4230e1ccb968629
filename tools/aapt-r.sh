#!/usr/bin/env bash
# Makes R (one id table for the app, every package that imports an R, and each AAR's package)
# and the resource package that Robolectric loads. Called by the build at generate-sources.
# usage: tools/aapt-r.sh <aar dir> <R source dir> <resource package out>
set -euo pipefail
aars=$1 out=$2 apk=$3
fw=/usr/share/android-framework-res/framework-res.apk
attrs="$aars/framework-attrs.txt"
[ -s "$attrs" ] || aapt dump resources "$fw" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$attrs"
[ "$aars/fixed" -nt "$aars" ] && [ "$aars/fixed" -nt "$(dirname "$0")/fix-aar-res.py" ] || { rm -rf "$aars/fixed"; python3 "$(dirname "$0")/fix-aar-res.py" "$aars" "$aars/fixed" "$attrs"; }
res=(-S src/main/res)
for d in "$aars"/fixed/*/res; do res+=(-S "$d"); done
pkgs=$( (cat r-packages.list; sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars"/*/AndroidManifest.xml) | sort -u | paste -sd:)
stamp="$out/.stamp"
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml r-packages.list "$aars/fixed" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
mkdir -p "$out"
# The assets go into the package too: Robolectric reads them from it (lottie files, fonts).
aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$fw" -F "$apk" --extra-packages "$pkgs"
# aapt's javadoc makes each R some megabytes; the compilers need only the fields.
find "$out" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
touch "$stamp"
