/*
 * Holds mipmap resource IDs for male and female icons, one per numeric suffix (5, 10, 18, 50, 60,
 * 70), all assigned in a static initializer when the class loads.
 */
package com.cs.bd.camera.oldFace;

public final class R$mipmap {
   public static final int icon_man_10;
   public static final int icon_man_18;
   public static final int icon_man_5;
   public static final int icon_man_50;
   public static final int icon_man_60;
   public static final int icon_man_70;
   public static final int icon_woman_10;
   public static final int icon_woman_18;
   public static final int icon_woman_5;
   public static final int icon_woman_50;
   public static final int icon_woman_60;
   public static final int icon_woman_70;

   static {
      // The values are set here rather than at their declarations, so they are not compile-time
      // constants and other classes read them at run time instead of inlining them.
      icon_man_10 = 2131558457;
      icon_man_18 = 2131558458;
      icon_man_5 = 2131558459;
      icon_man_50 = 2131558460;
      icon_man_60 = 2131558461;
      icon_man_70 = 2131558462;
      icon_woman_10 = 2131558463;
      icon_woman_18 = 2131558464;
      icon_woman_5 = 2131558465;
      icon_woman_50 = 2131558466;
      icon_woman_60 = 2131558467;
      icon_woman_70 = 2131558468;
   }
}
