/*
 * Holds thirteen shared composable lambdas, each created once when the class loads. Each one wraps
 * a content constant in ComposableLambdaImpl with its own constant key and false as the second
 * argument. Eight of them, icon1 and icon3 through icon9, wrap DialogButtonLabel constants; the
 * other five, icon2 and icon10 through icon13, wrap CommentMenuContent constants. Callers can pass
 * these fields instead of building lambdas in place, so the same instance is reused on every use.
 */
package app.comments2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract only so that no instance is made; every member is static.
 */
public abstract class Icons {
   public static final ComposableLambda icon1;
   public static final ComposableLambda icon2;
   public static final ComposableLambda icon3;
   public static final ComposableLambda icon4;
   public static final ComposableLambda icon5;
   public static final ComposableLambda icon6;
   public static final ComposableLambda icon7;
   public static final ComposableLambda icon8;
   public static final ComposableLambda icon9;
   public static final ComposableLambda icon10;
   public static final ComposableLambda icon11;
   public static final ComposableLambda icon12;
   public static final ComposableLambda icon13;

   static {
      // The pairing is one-to-one: each iconN wraps the constant with the same number, ICON1 for
      // icon1 and so on, drawn from whichever of the two content classes defines it.
      DialogButtonLabel content1 = DialogButtonLabel.ICON1;
      icon1 = new ComposableLambdaImpl(-1697760136, false, content1);
      CommentMenuContent content2 = CommentMenuContent.ICON2;
      icon2 = new ComposableLambdaImpl(459418959, false, content2);
      DialogButtonLabel content3 = DialogButtonLabel.ICON3;
      icon3 = new ComposableLambdaImpl(668133359, false, content3);
      DialogButtonLabel content4 = DialogButtonLabel.ICON4;
      icon4 = new ComposableLambdaImpl(975228048, false, content4);
      DialogButtonLabel content5 = DialogButtonLabel.ICON5;
      icon5 = new ComposableLambdaImpl(-1717600680, false, content5);
      DialogButtonLabel content6 = DialogButtonLabel.ICON6;
      icon6 = new ComposableLambdaImpl(-241441200, false, content6);
      DialogButtonLabel content7 = DialogButtonLabel.ICON7;
      icon7 = new ComposableLambdaImpl(-1244775129, false, content7);
      DialogButtonLabel content8 = DialogButtonLabel.ICON8;
      icon8 = new ComposableLambdaImpl(1508429953, false, content8);
      DialogButtonLabel content9 = DialogButtonLabel.ICON9;
      icon9 = new ComposableLambdaImpl(292459000, false, content9);
      CommentMenuContent content10 = CommentMenuContent.ICON10;
      icon10 = new ComposableLambdaImpl(699580080, false, content10);
      CommentMenuContent content11 = CommentMenuContent.ICON11;
      icon11 = new ComposableLambdaImpl(-2021609806, false, content11);
      CommentMenuContent content12 = CommentMenuContent.ICON12;
      icon12 = new ComposableLambdaImpl(-991495255, false, content12);
      CommentMenuContent content13 = CommentMenuContent.ICON13;
      icon13 = new ComposableLambdaImpl(378126844, false, content13);
   }
}
