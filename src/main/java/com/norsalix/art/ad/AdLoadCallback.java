package com.norsalix.art.ad;
public class AdLoadCallback {}
