package com.fenlator.mvc.splash
