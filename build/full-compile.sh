#!/usr/bin/env bash
# Compiles every source at once, the listed and the unlisted, and writes every error into OUT (default target/full):
#   OUT/kotlin.txt  kotlinc's errors (the Kotlin files, read against all the Java sources)
#   OUT/java.txt    javac's errors (-Xmaxerrs large); while Kotlin files fail, their classes show as missing here
# Run from the project folder after one `mvn compile` (which unpacks the AARs and makes the R classes).
set -uo pipefail
cd "$(dirname "$0")/.."
T=target OUT=${OUT:-target/full}
M=~/.m2/repository K=$M/org/jetbrains/kotlin
[ -s $T/classpath.txt ] || mvn -q -B -f app-pom.xml dependency:build-classpath -Dmdep.outputFile=$T/classpath.txt >/dev/null
mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler:2.1.0 >/dev/null
KC=$K/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$K/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$K/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
rm -rf $OUT && mkdir -p $OUT/kotlin-classes $OUT/java-classes
java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 -d $OUT/kotlin-classes \
  -cp "$(cat $T/classpath.txt)" src/main/java stubs $T/generated-sources/r 2>&1 | grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error' \
  | sed 's#^'"$PWD"'/##' > $OUT/kotlin.txt
find src/main/java stubs $T/generated-sources/r -name '*.java' 2>/dev/null > $OUT/sources.txt
javac -d $OUT/java-classes -cp "$OUT/kotlin-classes:$(cat $T/classpath.txt)" -proc:none -encoding UTF-8 -nowarn \
  -Xmaxerrs 100000 -Xmaxwarns 0 @$OUT/sources.txt > $OUT/java.txt 2>&1
echo "kotlin errors: $(wc -l < $OUT/kotlin.txt)   java errors: $(grep -c ': error:' $OUT/java.txt)"
