#!/bin/sh
# Stops the identity server that startAuth.sh started.
cd "$(dirname "$0")" || exit 1
[ -f server.pid ] || exit 0
PID=$(cat server.pid)
kill "$PID" 2>/dev/null
i=0
while kill -0 "$PID" 2>/dev/null && [ $i -lt 50 ]; do sleep 0.2; i=$((i+1)); done
kill -9 "$PID" 2>/dev/null
rm -f server.pid
echo "identity server stopped"
