#!/usr/bin/env bash
# The start: runs stubs/backend.py on this machine, then the app on the stand-in TV
# (stubs/device/TvDevice.kt) under Robolectric, reaching the backend as its HTTP proxy; stops the
# backend at the end. Arguments go to the backend: addresses whose clients get the region code.
set -e
cd "$(dirname "$0")/.."
export BACKEND_PORT=${BACKEND_PORT:-18080}
python3 stubs/backend.py "$BACKEND_PORT" "$@" &
backend=$!
trap 'kill $backend' EXIT
mvn -q -B -ntp test -Dtest=TvDevice -Dsurefire.failIfNoSpecifiedTests=false
