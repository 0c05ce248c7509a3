#!/usr/bin/env bash
# Unpacks each AAR in $1/aar-files into $1/aar/<name>/ (classes.jar, AndroidManifest.xml, res/),
# merges every classes.jar into $1/aar-classes.jar and patches the res for Debian's aapt (aapt 1).
set -euo pipefail
target=$1
rm -rf "$target/aar" "$target/merged"
mkdir -p "$target/aar" "$target/merged"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null || true)
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/merged" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
    (cd "$target/merged" && unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null) || true
  fi
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  fi
done
(cd "$target/merged" && jar cf "$target/aar-classes.jar" .)
