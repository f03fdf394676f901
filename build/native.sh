#!/usr/bin/env bash
# Usage: native.sh <cpp source dir> <output dir> <java.home>
# Builds libconfig-lib.so (loaded by AppReflection) for this machine's own architecture.
set -euo pipefail
src="$1"; out="$2"; jh="$3"
command -v gcc >/dev/null || { echo "gcc not found: apt-get install gcc" >&2; exit 1; }
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$out/libconfig-lib.so" "$src"/*.c
