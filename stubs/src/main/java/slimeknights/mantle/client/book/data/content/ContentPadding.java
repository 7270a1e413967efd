/* Stand-in for Mantle's padding pages (other mod): empty pages that fill the left or right side of a spread. */
package slimeknights.mantle.client.book.data.content;

public abstract class ContentPadding extends ContentBlank {
    public abstract boolean isRight();

    public static class ContentLeftPadding extends ContentPadding {
        @Override
        public boolean isRight() {
            return false;
        }
    }

    public static class ContentRightPadding extends ContentPadding {
        @Override
        public boolean isRight() {
            return true;
        }
    }
}
