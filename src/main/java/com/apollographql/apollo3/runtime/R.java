package com.apollographql.apollo3.runtime;

public final class R {
  private R() {
  }
}
