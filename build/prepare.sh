#!/usr/bin/env bash
# Runs before compiling: copies the first-commit sources that compile (all but those listed in
# build/not-compiling.txt) to target/src, unpacks the served AARs (androidx, material, Play services) (classes into
# target/classes, res patched for Debian's older aapt), and links our res with theirs to make R
# (target/generated-sources/r) and the resource apk that Robolectric loads (target/app.ap_).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src" && mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' build/not-compiling.txt | sed '/^$/d') \
  | while read -r f; do mkdir -p "$T/src/$(dirname "$f")"; cp "src/main/java/$f" "$T/src/$f"; done

mkdir -p "$T/aar" "$T/classes"
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  python3 build/fix_res.py "$d/res" "$FW"
done

pkgs=""; res_args=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs:$p"; res_args+=(-S "$d/res")
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/app.ap_"
# Debian's aapt knows no android:lStar (API 31), so fix_res.py drops it; androidx reads it beside
# app:lStar, so the index of app:lStar stands for both.
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
