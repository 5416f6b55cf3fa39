package app.comments2;

import lambdas.ComposableLambda;

/**
 * Holds the thirteen icon lambdas, built once when the class is initialised.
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
      // Each lambda pairs a fixed integer key with its content object; changing a key or swapping
      // the content of two entries changes which lambda a call site gets, so keep the pairs
      // together.
      DialogButtonLabel content1 = DialogButtonLabel.ICON1;
      // The false flag is passed the same way for every entry in this block.
      icon1 = new ComposableLambda(-1697760136, content1, false);
      CommentMenuContent content2 = CommentMenuContent.ICON2;
      icon2 = new ComposableLambda(459418959, content2, false);
      DialogButtonLabel content3 = DialogButtonLabel.ICON3;
      icon3 = new ComposableLambda(668133359, content3, false);
      DialogButtonLabel content4 = DialogButtonLabel.ICON4;
      icon4 = new ComposableLambda(975228048, content4, false);
      DialogButtonLabel content5 = DialogButtonLabel.ICON5;
      icon5 = new ComposableLambda(-1717600680, content5, false);
      DialogButtonLabel content6 = DialogButtonLabel.ICON6;
      icon6 = new ComposableLambda(-241441200, content6, false);
      DialogButtonLabel content7 = DialogButtonLabel.ICON7;
      icon7 = new ComposableLambda(-1244775129, content7, false);
      DialogButtonLabel content8 = DialogButtonLabel.ICON8;
      icon8 = new ComposableLambda(1508429953, content8, false);
      DialogButtonLabel content9 = DialogButtonLabel.ICON9;
      icon9 = new ComposableLambda(292459000, content9, false);
      CommentMenuContent content10 = CommentMenuContent.ICON10;
      icon10 = new ComposableLambda(699580080, content10, false);
      CommentMenuContent content11 = CommentMenuContent.ICON11;
      icon11 = new ComposableLambda(-2021609806, content11, false);
      CommentMenuContent content12 = CommentMenuContent.ICON12;
      icon12 = new ComposableLambda(-991495255, content12, false);
      CommentMenuContent content13 = CommentMenuContent.ICON13;
      icon13 = new ComposableLambda(378126844, content13, false);
   }
}
