# Stand-in for Flickr's TLS certificate: makes the Flickr stand-in's TLS files in OUTDIR (wiped first): server.p12 (key + cert for www.flickr.com) and truststore.p12.
set -e
d="$1"; [ -n "$d" ] || { echo "usage: $0 OUTDIR" >&2; exit 1; }
rm -rf "$d"; mkdir -p "$d"
keytool -genkeypair -alias flickr -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=www.flickr.com" -ext "SAN=dns:www.flickr.com" \
  -keystore "$d/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias flickr -keystore "$d/server.p12" -storepass changeit -file "$d/flickr.pem"
keytool -importcert -noprompt -alias flickr -file "$d/flickr.pem" -keystore "$d/truststore.p12" -storetype PKCS12 -storepass changeit
