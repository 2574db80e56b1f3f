#!/usr/bin/env bash
# Compiles every source at once, the listed and the unlisted, and writes every error:
#   target/full-kotlin.txt  kotlinc's errors (the Kotlin files, read against all the Java sources)
#   target/full-java.txt    javac's errors (-Xmaxerrs large); while Kotlin files fail, their classes show as missing here
# Run from the project folder after one `mvn compile` (which unpacks the AARs and makes the R classes).
set -uo pipefail
cd "$(dirname "$0")/.."
T=target
mvn -q -B -f app-pom.xml dependency:build-classpath -Dmdep.outputFile=$T/classpath.txt >/dev/null
mvn -B -f app-pom.xml kotlin:compile -Dsrc.dir=src/main/java > $T/full-kotlin.log 2>&1
grep -E '^\[ERROR\] /.*\.kt: \(' $T/full-kotlin.log | sed 's#^\[ERROR\] '"$PWD"'/##' > $T/full-kotlin.txt
rm -rf $T/full-classes && mkdir -p $T/full-classes
find src/main/java stubs $T/generated-sources/r -name '*.java' 2>/dev/null > $T/full-sources.txt
javac -d $T/full-classes -cp "$(cat $T/classpath.txt)" -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 100000 -Xmaxwarns 0 \
  @$T/full-sources.txt > $T/full-java.txt 2>&1
echo "kotlin errors: $(wc -l < $T/full-kotlin.txt)   java errors: $(grep -c ': error:' $T/full-java.txt)"
