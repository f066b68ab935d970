#!/bin/sh
# Starts the identity server in the background from server/bin; its pid goes to server.pid.
cd "$(dirname "$0")" || exit 1
ROOT=../..
mkdir -p ../logs
nohup java -cp "$ROOT/target/classes:$ROOT/target/lib/*:../conf" \
  com.syvatia.is.impl.ice.server.Server --Ice.Config=../conf/server.properties \
  >> ../logs/server.log 2>&1 < /dev/null &
echo $! > server.pid
echo "identity server started, pid $(cat server.pid)"
