#!/usr/bin/env bash
# TLS and name resolution for the stand-in servers (stubs/com/a1328pay/standin), by settings only:
# target/standin/truststore.p12 trusts the stand-in's certificate (src/main/assets/hemayun.cer, the one the
# upay SDK pins; its key is stubs/com/a1328pay/standin/standin.p12, password changeit), for
# -Djavax.net.ssl.trustStore; target/standin/hosts maps each stand-in host to 127.0.0.1, for -Djdk.net.hosts.file.
# Usage: build/standin.sh [project dir]
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
dir="$base/target/standin"
hosts=(oapi.merchant-pay.example api.merchant-pay.example h5.merchant-pay.example push.merchant-pay.example
       images.example photo-cdn.example)
mkdir -p "$dir"
rm -f "$dir/truststore.p12"
keytool -importcert -noprompt -alias standin -file "$base/src/main/assets/hemayun.cer" -storetype PKCS12 \
  -keystore "$dir/truststore.p12" -storepass changeit >/dev/null 2>&1
{ echo "127.0.0.1 localhost"; for h in "${hosts[@]}"; do echo "127.0.0.1 $h"; done; } > "$dir/hosts"
