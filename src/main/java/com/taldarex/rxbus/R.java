package com.taldarex.rxbus;

public final class R {
}
