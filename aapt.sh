#!/usr/bin/env bash
# Explodes the androidx and material aars into target/, puts their classes on the class path and
# compiles the app's resources with theirs through Debian's aapt into R and a resource apk.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aars/exploded
rm -rf "$out" && mkdir -p "$out" target/classes target/test-classes target/generated-sources/r target/generated-resources
res=() packages=()
for aar in target/aars/main/*.aar target/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  case "$aar" in target/aars/test/*) [ -e "target/aars/main/$(basename "$aar")" ] && continue ;; esac
  dir="$out/$(basename "$aar" .aar)"
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../../../$aar")
  dest=target/classes
  case "$aar" in target/aars/test/*) dest=target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && (cd "$dest" && jar xf "../../$jar")
  done
  rm -rf "$dest/META-INF"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J target/generated-sources/r -F target/generated-resources/resources.ap_
