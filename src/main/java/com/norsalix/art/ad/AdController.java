package com.norsalix.art.ad;
public class AdController {}
