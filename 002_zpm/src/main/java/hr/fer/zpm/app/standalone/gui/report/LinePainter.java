/*
 * Collects drawing instructions for one report line (text runs, horizontal rules and pen moves)
 * and replays them in insertion order when the inetsoft report engine calls paint. The print
 * methods copy the current font, its line height and the vertical alignment into each Instruction
 * at call time, so a later setFont or setVerticalAlignment affects only instructions added
 * afterwards. During paint all instructions share the painter's currentX: strings and position
 * moves advance it, and later column-relative or pen-relative instructions start from it, so the
 * order of calls is the layout order. getPreferredSize supplies the height every instruction
 * aligns against.
 */
package hr.fer.zpm.app.standalone.gui.report;

import inetsoft.report.Painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

public class LinePainter implements Painter, ReportConstants {
   private Font font;
   private int fontHeight;
   private int currentX;
   /**
    * Copied into each later string instruction; with 32, getBaseline places the text's descender
    * line at the full painter height.
    */
   private int verticalAlignment = 32;
   /**
    * Set once from the constructor's inch width via FreeReport.itg; reported by getPreferredSize
    * and used as the far end of ruled lines.
    */
   private int preferredWidth = 0;
   /**
    * Cached: once a non-zero height has been computed from the instructions, it is kept, so
    * strings added later with a taller font do not change it unless heightConstrained is positive.
    */
   private int preferredHeight = 0;
   /**
    * Only drawLine, print and the string form of printPos clear this; a painter holding only
    * position moves still reports itself as empty.
    */
   private boolean isEmpty = true;
   private double heightConstrained = 0.0D;
   private List instructions = new ArrayList();
   /**
    * Marks an Instruction field as not set or not yet computed; it lies far outside any real point
    * or column value.
    */
   private static final int UNKNOWN = -100000;

   public LinePainter(double lineWidthInches, Font font, int verticalAlignment) {
      this.currentX = 0;
      this.preferredWidth = FreeReport.itg(lineWidthInches);
      this.setFont(font);
      this.verticalAlignment = verticalAlignment;
   }

   public void setFont(Font font) {
      this.font = font;
      // Font and line height are updated together so every instruction receives a matching pair.
      this.fontHeight = (int)FreeReport.getLineHeight(this.font);
   }

   public Font getFont() {
      return this.font;
   }

   public boolean isEmpty() {
      return this.isEmpty;
   }

   public void setHeightConstrained(double inches) {
      this.heightConstrained = inches;
   }

   public void setVerticalAlignment(int verticalAlignment) {
      this.verticalAlignment = verticalAlignment;
   }

   public void drawLine(int line) {
      // A line carries no font or text, and its vertical position comes from the painter height at
      // paint time rather than from the alignment argument.
      LinePainter.Instruction ins = new LinePainter.Instruction(DRAW_LINE, (Font)null, 0, 16, 1, (String)null, 0, 0);
      ins.setLineType(line);
      this.instructions.add(ins);
      this.isEmpty = false;
   }

   public void print(String text, int horizontalAlignment, int widthColumns, int xStartModifier, int columnStarting, int numberFormatLength, int predefinedBaseLineHeightReduction) {
      LinePainter.Instruction ins = new LinePainter.Instruction(DRAW_STRING, this.font, this.fontHeight, this.verticalAlignment, horizontalAlignment, text, numberFormatLength, predefinedBaseLineHeightReduction);
      ins.setColumnStart(xStartModifier, columnStarting);
      // Zero columns means no fixed width: the text is drawn unclipped and advances currentX by
      // its own measured width.
      if(widthColumns == 0) {
         ins.setWidthColumns(UNKNOWN);
      } else {
         ins.setWidthColumns(widthColumns);
      }

      this.instructions.add(ins);
      this.isEmpty = false;
   }

   public void printPos(String text, int horizontalAlignment, double widthInches, double startPosition, int numberFormatLength, int predefinedBaseLineHeightReduction) {
      LinePainter.Instruction ins = new LinePainter.Instruction(DRAW_STRING, this.font, this.fontHeight, this.verticalAlignment, horizontalAlignment, text, numberFormatLength, predefinedBaseLineHeightReduction);
      // Without a positive width the text is drawn unclipped.
      if(widthInches > 0.0D) {
         ins.setWidthPoints(FreeReport.itg(widthInches));
      }

      ins.setPointStart(ABSOLUTE_POSITION, FreeReport.itg(startPosition));
      this.instructions.add(ins);
      this.isEmpty = false;
   }

   /**
    * Adds only a pen move; it draws nothing and leaves isEmpty unchanged.
    */
   public void printPos(double inches) {
      LinePainter.Instruction ins = new LinePainter.Instruction(SET_POSITION, (Font)null, 0, 32, 1, (String)null, 0, 0);
      ins.setPointStart(ABSOLUTE_POSITION, FreeReport.itg(inches));
      this.instructions.add(ins);
   }

   public void printPosRelative(double inches) {
      LinePainter.Instruction ins = new LinePainter.Instruction(SET_POSITION, (Font)null, 0, 32, 1, (String)null, 0, 0);
      // A relative move is added to currentX when executed, so currentX 100 and a 20-point move
      // give 120.
      ins.setPointStart(RELATIVE_POSITION, FreeReport.itg(inches));
      this.instructions.add(ins);
   }

   public void paint(Graphics g, int x, int y, int w, int h) {
      g.setColor(Color.black);

      for(int i = 0; i < this.instructions.size(); ++i) {
         LinePainter.Instruction instr = (LinePainter.Instruction)this.instructions.get(i);
         // totalHeight is reread for each instruction, but because the height is cached after the
         // first computation every instruction sees the same value.
         instr.execute(g, x, y, w, h, (int)this.getPreferredSize().getHeight());
      }

   }

   public boolean isScalable() {
      return false;
   }

   /**
    * heightConstrained wins whenever it is positive; otherwise the height is the tallest font
    * height among string instructions, and lines and moves do not count. Fonts of 12 and 15 give
    * 15; with no strings the result is 0 and is computed again on the next call.
    */
   public Dimension getPreferredSize() {
      int maxHeight = 0;
      if(this.heightConstrained > 0.0D) {
         this.preferredHeight = FreeReport.itg(this.heightConstrained);
      } else if(this.preferredHeight == 0) {
         for(int i = 0; i < this.instructions.size(); ++i) {
            LinePainter.Instruction instr = (LinePainter.Instruction)this.instructions.get(i);
            if(instr.getOperator() == DRAW_STRING) {
               int height = instr.getFontHeight();
               if(maxHeight < height) {
                  maxHeight = height;
               }
            }
         }

         this.preferredHeight = maxHeight;
      }

      return new Dimension(this.preferredWidth, this.preferredHeight);
   }

   /**
    * One recorded step. Layout results (baseline, advance, x offset and alignment padding) are
    * computed on the first execute and kept, so repainting reuses the numbers from the first
    * paint.
    */
   private class Instruction {
      int operator;
      Font instructionFont;
      int instructionFontHeight;
      int instructionVerticalAlignment;
      int hAlignment;
      int widthColumns = UNKNOWN;
      int widthPoints = UNKNOWN;
      int xOffsetCommand = UNKNOWN;
      int xOffsetValue = UNKNOWN;
      int xOffsetPoints = UNKNOWN;
      int baseLineOffset = UNKNOWN;
      int advancing = UNKNOWN;
      String text;
      int numberFormatLength;
      int numberLeadingPoints = 0;
      int trailingCenterPoints = 0;
      int leadingAlignmentPoints = 0;
      int trailingAlignmentPoints = 0;
      /**
       * The default value selects the thin stroke in execute.
       */
      int lineType = 4097;
      /**
       * -1 disables the baseline adjustment; any other value, including the default 0, is added to
       * the baseline in getBaseline.
       */
      int predefinedBaseLineHeightReduction = 0;

      public Instruction(int operator, Font font, int fontHeight, int verticalAlignment, int hAlignment, String text, int numberFormatLength, int predefinedBaseLineHeightReduction) {
         this.operator = operator;
         this.instructionFont = font;
         this.instructionFontHeight = fontHeight;
         this.instructionVerticalAlignment = verticalAlignment;
         this.hAlignment = hAlignment;
         this.text = text;
         this.numberFormatLength = numberFormatLength;
         this.predefinedBaseLineHeightReduction = predefinedBaseLineHeightReduction;
      }

      public int getOperator() {
         return this.operator;
      }

      public void setWidthPoints(int points) {
         this.widthPoints = points;
      }

      public void setWidthColumns(int columns) {
         this.widthColumns = columns;
      }

      public void setPointStart(int xStartModifier, int pointStartPosition) {
         this.xOffsetCommand = xStartModifier;
         this.xOffsetValue = pointStartPosition;
      }

      public void setColumnStart(int xStartModifier, int columnStartPosition) {
         this.xOffsetCommand = xStartModifier;
         this.xOffsetValue = columnStartPosition;
      }

      public void setLineType(int lineType) {
         this.lineType = lineType;
      }

      public Font getFont() {
         return this.instructionFont;
      }

      public int getFontHeight() {
         return this.instructionFontHeight;
      }

      public String toString() {
         return "[operator]" + this.operator + "[Font]" + this.instructionFont + "[fontHeight]" + this.instructionFontHeight + "[verticalAlignment]" + this.instructionVerticalAlignment + "[xOffsetCommand]" + this.xOffsetCommand + "[xOffsetValue]" + this.xOffsetValue + "[text]" + this.text;
      }

      public void execute(Graphics g, int x, int y, int w, int h, int totalHeight) {
         switch(this.operator) {
         case DRAW_LINE:
            // Lines run through the vertical middle of the painter: with y 100 and totalHeight 20
            // the line is drawn at 110.
            int yPos = y + totalHeight / 2;
            Graphics2D g2 = (Graphics2D)g;
            // Line types other than these two keep whatever stroke the Graphics already holds.
            if(this.lineType == 4097) {
               g2.setStroke(new BasicStroke((float)FreeReport.itg(0.01D)));
            } else if(this.lineType == 4099) {
               g2.setStroke(new BasicStroke((float)FreeReport.itg(0.04D)));
            }

            // The line spans from 0 to x plus the painter width in the Graphics coordinates.
            g2.drawLine(0, yPos, x + LinePainter.this.preferredWidth, yPos);
            break;
         case SET_POSITION:
            if(this.xOffsetCommand == ABSOLUTE_POSITION) {
               LinePainter.this.currentX = this.xOffsetValue;
            } else if(this.xOffsetCommand == RELATIVE_POSITION) {
               LinePainter.this.currentX = LinePainter.this.currentX + this.xOffsetValue;
            }
            break;
         case DRAW_STRING:
            g.setFont(this.instructionFont);
            if(this.baseLineOffset == UNKNOWN) {
               this.baseLineOffset = this.getBaseline(g, this.instructionVerticalAlignment, totalHeight, this.instructionFont, this.instructionFontHeight);
            }

            if(this.numberFormatLength > 0) {
               // Numbers are padded to their format length in digit widths: with a format length
               // of 8, text "123.45" and a '0' width of 6, the leading pad is 2 × 6 = 12 points.
               // Longer text is clamped to no pad.
               this.numberLeadingPoints = (this.numberFormatLength - this.text.length()) * g.getFontMetrics().charWidth('0');
               if(this.numberLeadingPoints < 0) {
                  this.numberLeadingPoints = 0;
               }
            }

            int trailingBlanks;
            // Numbers advance by a fixed digit width per character so columns of figures line up.
            // Other text uses its measured bounds plus one space width for each character that
            // trim removes, whether leading or trailing.
            if(this.advancing == UNKNOWN) {
               if(this.numberFormatLength > 0) {
                  this.advancing = this.text.length() * g.getFontMetrics().charWidth('0');
               } else {
                  this.advancing = (int)g.getFontMetrics().getStringBounds(this.text, g).getWidth();
                  trailingBlanks = this.text.length() - this.text.trim().length();
                  if(trailingBlanks > 0) {
                     this.advancing += trailingBlanks * g.getFontMetrics().charWidth(' ');
                  }
               }
            }

            if(this.xOffsetPoints == UNKNOWN) {
               // Column commands multiply by the monospaced width from getCharWidth, so column 10
               // with an 'M' width of 7 starts at 70 points, or at currentX + 70 when relative.
               if(this.xOffsetCommand == RICHED_HORIZONTAL_POSITION) {
                  this.xOffsetPoints = LinePainter.this.currentX;
               } else if(this.xOffsetCommand == ABSOLUTE_COLUMN) {
                  this.xOffsetPoints = 0 + this.xOffsetValue * this.getCharWidth(g, this.instructionFont);
               } else if(this.xOffsetCommand == RELATIVE_COLUMN) {
                  this.xOffsetPoints = LinePainter.this.currentX + this.xOffsetValue * this.getCharWidth(g, this.instructionFont);
               } else if(this.xOffsetCommand == ABSOLUTE_POSITION) {
                  this.xOffsetPoints = this.xOffsetValue;
               }

               if(this.widthPoints == UNKNOWN && this.widthColumns != UNKNOWN) {
                  // A width in columns becomes points the same way: 12 columns × 7 = 84 points.
                  this.widthPoints = this.getCharWidth(g, this.instructionFont) * this.widthColumns;
               }

               // Padding is applied only when a fixed width leaves room. With width 100, advance
               // 60 and no number pad, freeSpace is 40: alignment 4 puts all 40 before the text,
               // and alignment 2 puts 20 before and 20 after.
               if((this.hAlignment == 4 || this.hAlignment == 2) && this.widthPoints != UNKNOWN && this.widthPoints > this.advancing + this.numberLeadingPoints) {
                  int freeSpace = this.widthPoints - (this.advancing + this.numberLeadingPoints);
                  if(this.hAlignment == 4) {
                     this.leadingAlignmentPoints = freeSpace;
                     this.trailingAlignmentPoints = 0;
                  } else {
                     this.leadingAlignmentPoints = freeSpace / 2;
                     this.trailingAlignmentPoints = freeSpace / 2;
                  }
               }
            }

            if(this.widthPoints == UNKNOWN) {
               g.drawString(this.text, x + this.xOffsetPoints + this.leadingAlignmentPoints + this.numberLeadingPoints, y + this.baseLineOffset);
            } else {
               // The clip covers everything from x up to the end of the fixed width, with an
               // effectively unlimited height, and the previous clip is restored after drawing so
               // later instructions are not cut off.
               Shape oldClipShape = g.getClip();
               g.setClip(x, y, this.widthPoints + this.xOffsetPoints + this.leadingAlignmentPoints + this.numberLeadingPoints, 100000);
               g.drawString(this.text, x + this.xOffsetPoints + this.leadingAlignmentPoints + this.numberLeadingPoints, y + this.baseLineOffset);
               g.setClip(oldClipShape);
            }

            // A fixed-width instruction moves currentX to the end of its box; otherwise currentX
            // moves to the end of the drawn text, and for alignment 2 the trailing pad is added
            // too. Other alignment values leave currentX unchanged.
            if(this.hAlignment == 2) {
               if(this.widthPoints == UNKNOWN) {
                  LinePainter.this.currentX = this.xOffsetPoints + this.leadingAlignmentPoints + this.advancing + this.numberLeadingPoints + this.trailingAlignmentPoints;
               } else {
                  LinePainter.this.currentX = this.xOffsetPoints + this.widthPoints;
               }
            } else if(this.hAlignment == 4) {
               if(this.widthPoints == UNKNOWN) {
                  LinePainter.this.currentX = this.xOffsetPoints + this.leadingAlignmentPoints + this.advancing + this.numberLeadingPoints;
               } else {
                  LinePainter.this.currentX = this.xOffsetPoints + this.widthPoints;
               }
            } else if(this.hAlignment == 1) {
               if(this.widthPoints == UNKNOWN) {
                  LinePainter.this.currentX = this.xOffsetPoints + this.leadingAlignmentPoints + this.advancing + this.numberLeadingPoints;
               } else {
                  LinePainter.this.currentX = this.xOffsetPoints + this.widthPoints;
               }
            }
         }

      }

      /**
       * Returns the baseline offset from the painter's top. Alignment 8 places the descender line
       * at the font height, 16 centres the font in the total height, and 32 places it at the
       * bottom; the font descent is then subtracted. With font height 12, total height 20 and
       * alignment 16, the descender line is 12 + 4 = 16, and a descent of 3 gives 13. Unlisted
       * alignments start from 0.
       */
      public int getBaseline(Graphics g, int verticalAlignment, int totalHeight, Font font, int fontHeight) {
         int descenderLine = 0;
         switch(verticalAlignment) {
         case 8:
            descenderLine = fontHeight;
            break;
         case 16:
            descenderLine = fontHeight + (totalHeight - fontHeight) / 2;
            break;
         case 32:
            descenderLine = totalHeight;
         }

         return this.predefinedBaseLineHeightReduction != -1?descenderLine - g.getFontMetrics(font).getDescent() + this.predefinedBaseLineHeightReduction:descenderLine - g.getFontMetrics(font).getDescent();
      }

      /**
       * Column positions are measured in the width of 'M' in Courier New at the instruction font's
       * style and size, so column widths do not depend on the proportional report font.
       */
      private int getCharWidth(Graphics g, Font font) {
         Font nonPropFont = new Font("Courier New", font.getStyle(), font.getSize());
         return g.getFontMetrics(nonPropFont).charWidth('M');
      }
   }
}
