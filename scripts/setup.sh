#!/usr/bin/env bash
# One-time machine setup (as root): Debian's aapt v1, unzip and python3 (public-ids.py). perl and bash are in every Debian.
# android-framework-res: /usr/share/android-framework-res/framework-res.apk (API 29), aapt's -I.
set -euo pipefail
need=()
command -v aapt  >/dev/null || need+=(aapt)
command -v unzip >/dev/null || need+=(unzip)
command -v python3 >/dev/null || need+=(python3)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
aapt version
