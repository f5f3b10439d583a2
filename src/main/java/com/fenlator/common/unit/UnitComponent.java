package com.fenlator.common.unit;

// Hilt entry point of GuessYouLikeUnit
public interface UnitComponent {
}
