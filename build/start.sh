#!/usr/bin/env bash
# Starts the program under Robolectric (src/test/java/host/StartProgram.kt).
# Usage: [START_QUALIFIERS=ru-rRU] bash build/start.sh [activity class] [key=value ...]
set -euo pipefail
cd "$(dirname "$0")/.."
activity="${1:-}"
[ $# -gt 0 ] && shift
extras=$(IFS=,; echo "$*")
exec mvn -B -q test -Dtest=host.StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.activity="$activity" -Dstart.extras="$extras" -Dstart.qualifiers="${START_QUALIFIERS:-}"
