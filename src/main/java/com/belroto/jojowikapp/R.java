package com.belroto.jojowikapp;

public final class R {
  private R() {}

  public static final class color {
    public static final int MainColor = 0x7f050000;

    public static final int black = 0x7f050022;

    public static final int ic_jojowiki_background = 0x7f050060;

    public static final int purple_200 = 0x7f05023d;

    public static final int purple_500 = 0x7f05023e;

    public static final int purple_700 = 0x7f05023f;

    public static final int teal_200 = 0x7f05024d;

    public static final int teal_700 = 0x7f05024e;

    public static final int white = 0x7f050256;

    private color() {}
  }

  public static final class drawable {
    public static final int explore = 0x7f070065;

    public static final int gretting = 0x7f070066;

    public static final int ic_bolt = 0x7f070067;

    public static final int ic_brain = 0x7f070068;

    public static final int ic_launcher_background = 0x7f07006b;

    public static final int ic_launcher_foreground = 0x7f07006c;

    public static final int ic_network_error = 0x7f070074;

    public static final int ic_placeholder = 0x7f070075;

    public static final int ic_precision = 0x7f070076;

    public static final int ic_search_document = 0x7f070077;

    public static final int ic_strength = 0x7f070078;

    public static final int na = 0x7f070095;

    public static final int part1 = 0x7f0700a3;

    public static final int part2 = 0x7f0700a4;

    public static final int part3 = 0x7f0700a5;

    public static final int part4 = 0x7f0700a6;

    public static final int part5 = 0x7f0700a7;

    public static final int part6 = 0x7f0700a8;

    public static final int part7 = 0x7f0700a9;

    public static final int part8 = 0x7f0700aa;

    public static final int power = 0x7f0700ab;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_jojowiki = 0x7f0d0000;

    public static final int ic_jojowiki_foreground = 0x7f0d0001;

    public static final int ic_jojowiki_round = 0x7f0d0002;

    public static final int ic_launcher = 0x7f0d0003;

    public static final int ic_launcher_round = 0x7f0d0004;

    private mipmap() {}
  }

  public static final class string {
    public static final int abilities_character = 0x7f0f001b;

    public static final int about_character = 0x7f0f001c;

    public static final int all_character = 0x7f0f001d;

    public static final int app_name = 0x7f0f001f;

    public static final int close_icon = 0x7f0f0029;

    public static final int enemy_character = 0x7f0f002e;

    public static final int explore_character = 0x7f0f0030;

    public static final int filter_jojo = 0x7f0f0034;

    public static final int hero_character = 0x7f0f0035;

    public static final int hero_image = 0x7f0f0036;

    public static final int info_icon = 0x7f0f003b;

    public static final int intelligence_character = 0x7f0f003c;

    public static final int network_error_icon = 0x7f0f0090;

    public static final int on_boarding_image = 0x7f0f0094;

    public static final int on_boarding_one = 0x7f0f0095;

    public static final int on_boarding_three = 0x7f0f0096;

    public static final int on_boarding_title_one = 0x7f0f0097;

    public static final int on_boarding_title_three = 0x7f0f0098;

    public static final int on_boarding_title_two = 0x7f0f0099;

    public static final int on_boarding_two = 0x7f0f009a;

    public static final int potential_stand = 0x7f0f00a0;

    public static final int power_stand = 0x7f0f00a1;

    public static final int precision_character = 0x7f0f00a2;

    public static final int precision_stand = 0x7f0f00a3;

    public static final int quote_character = 0x7f0f00a4;

    public static final int range_stand = 0x7f0f00a6;

    public static final int search_icon = 0x7f0f00a8;

    public static final int speed_stand = 0x7f0f00ab;

    public static final int stamina_stand = 0x7f0f00ac;

    public static final int stand_character = 0x7f0f00ad;

    public static final int star_path = 0x7f0f00ae;

    public static final int stat_stand = 0x7f0f00af;

    public static final int strength_character = 0x7f0f00b1;

    private string() {}
  }

  public static final class style {
    public static final int Theme_JojoWikApp = 0x7f1001f5;

    private style() {}
  }
}
