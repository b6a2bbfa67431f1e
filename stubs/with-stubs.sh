#!/usr/bin/env bash
# Runs the given command (from the project root) while the stand-in server of stubs/ (StubServer.java,
# for the sign-in service and the app's back-end) listens on 127.0.0.1:443, then stops the server.
# It makes, in stubs/.run, the server's self-signed certificate, the trust store and the hosts file
# through which the app's JVM reaches it (surefire's argLine in pom.xml). Needs root for port 443.
set -euo pipefail
cd "$(dirname "$0")"
run=.run
rm -rf $run && mkdir -p $run
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 7 -dname CN=localhost \
  -ext SAN=DNS:api.sample-writer.example,DNS:auth.app.example,DNS:localhost,IP:127.0.0.1 \
  -keystore $run/server.p12 -storetype PKCS12 -storepass changeit 2>/dev/null
keytool -exportcert -rfc -alias stub -keystore $run/server.p12 -storepass changeit -file $run/server.cer 2>/dev/null
keytool -importcert -noprompt -alias stub -file $run/server.cer -keystore $run/trust.p12 \
  -storetype PKCS12 -storepass changeit 2>/dev/null
echo "127.0.0.1 api.sample-writer.example auth.app.example localhost" > $run/hosts
mvn -q -B -Dstyle.color=never compile dependency:build-classpath -Dmdep.outputFile=$run/classpath
: > $run/server.log
java -Xmx512m -cp "target/classes:$(cat $run/classpath)" stubs.StubServer $run/server.p12 changeit > $run/server.log 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null || true' EXIT
until grep -q READY $run/server.log; do
  kill -0 $pid 2>/dev/null || { cat $run/server.log; exit 1; }
  sleep 1
done
cd .. && "$@"
