package com.oblatro.loop.messenger.adapters
