#!/usr/bin/env bash
# Run by the build (pom.xml) before compiling; $1 is Maven's local repository.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/res/values target/generated-sources/r target/monitor

# The recipe texts are not in the project: each soup gets placeholder strings that name it.
{
  echo '<resources>'
  for i in $(seq 1 75); do
    n=$(printf %03d "$i")
    title="Soup $i"
    if [ $((i % 3)) = 0 ]; then title="Soup\\n$i"; fi
    echo "<string name=\"soup${n}_id\">soup$n</string>"
    echo "<string name=\"soup${n}_img_id\">soup$n</string>"
    echo "<string name=\"soup${n}_title\">$title</string>"
    echo "<string name=\"soup${n}_ingredient\">Ingredients of soup $i (placeholder)</string>"
    echo "<string name=\"soup${n}_useful\">What soup $i is good for (placeholder)</string>"
    echo "<string name=\"soup${n}_cook\">How to cook soup $i (placeholder)</string>"
  done
  echo '</resources>'
} > target/res/values/soups.xml

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -S target/res -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_

# Robolectric brings androidx.test:monitor as an AAR, which Maven leaves off the class path.
aar=$(ls "$1"/androidx/test/monitor/*/monitor-*.aar | tail -n 1)
(cd target/monitor && jar xf "$aar" classes.jar)
