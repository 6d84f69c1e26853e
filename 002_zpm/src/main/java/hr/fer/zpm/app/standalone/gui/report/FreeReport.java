/*
 * Builds a free-form report line by line. The print, printcol and printpos calls place text on a
 * LinePainter that holds the line in progress, and each println or blank-line call flushes that
 * painter into the header, footer or body section, whichever printing mode is active. Text comes
 * from strings, wrapper fields (numeric ones trimmed, with their format length passed along) or
 * toString. Each row goes through procesRow, which notifies the registered ReportGroupBlock
 * instances, runs their after-group and before-group handlers against the previous row's parameter
 * values, and then calls onEveryRow. finishReport must run before preview.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.db.wrapper.AbstractEditWrapperField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.DoubleField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FreeReport extends CommonStyleSheet implements ReportConstants
{
  /**
   * Shared render context, used only when measuring string bounds in getLineHeight.
   */
  public static final FontRenderContext frc = new FontRenderContext(null, false, false);

  /**
   * Sample text whose bounds getLineHeight measures to get a line height for the current font.
   */
  public static String fontBoundsString = initFontBoundsString();

  /**
   * Font given to every new LinePainter until setFont replaces it.
   */
  private Font currentFont = new Font("Courier New", Font.BOLD, 9);

  private LinePainter currentLinePainter = null;
  /**
   * Width given to each new LinePainter; the setters below keep it no greater than
   * getMaxCurrentLineWidthInches.
   */
  private double currentLineWidthInches = 0;

  private boolean isLinePageWide = true;

  private boolean firstRowPrinted = false;
  private boolean reportFinished = false;

  /**
   * Vertical alignment given to each new LinePainter; setVerticalAlignment also applies it to the
   * line in progress.
   */
  private int currentVerticalAlignment = 32;
  /**
   * Number of rows passed to procesRow; passInputValuesToParameters registers parameters only
   * while it is zero.
   */
  private int rowCounter = 0;

  //---
  private boolean headerPrinting = false, footerPrinting = false; // mode

  private List orderByList = new ArrayList(5);

  // grupe se obraduju redom kojim su dodane
  private List groupBlocksList = new ArrayList(5);

  private final boolean externSort = true;

  // pri pozivu izvlaci vrijednosti membera sekcije parametara i sprema u listu
  private List parameterMemberList = null;

  // klonovi parametara koji cuvaju vrijednosti prethodnog reda
  private List alterParameterMemberList = null;

  /**
   * Static, so these overrides apply to every instance; -1 means unset. When predefinedLineHeight
   * is set, getLineHeight returns it instead of measuring, and predefinedBaseLineHeightReduction
   * is passed to every painter print call.
   */
  private static int predefinedBaseLineHeightReduction = -1;
  private static int predefinedLineHeight = -1;

  public FreeReport()
  {
    // Zero spacing leaves no bottom inset on painters; the line width then starts at the full
    // printable width.
    this.setLineSpacing(0);

    setCurrentLineWidthInches();
  }

  // nakon promjene papira sirina linije se vraca na maksimum
  public final void setPaper(CommonStyleSheetPaper newPaper)
  {
    super.setPaper(newPaper);
    setCurrentLineWidthInches();
  }

  public final void setCurrentLineWidthInches(double newLineWidthInches)
  {
    // A narrower width is kept, and anything at or above the maximum is clamped to it. For
    // example, with pageWidth 8.5, margins of 1 on each side and indent 0.5, the maximum is 6.0: a
    // request of 4.0 stays 4.0 and a request of 7.0 becomes 6.0.
    if (newLineWidthInches < getMaxCurrentLineWidthInches())
      currentLineWidthInches = newLineWidthInches;
    else
      setCurrentLineWidthInches();
  }

  public final void setCurrentLineWidthInches()
  {
    currentLineWidthInches = getMaxCurrentLineWidthInches();
  }

  public final double getMaxCurrentLineWidthInches()
  {
    return pageWidth - getMargin().left - getMargin().right - getCurrentIndent();
  }

  public final void setCurrentIndent(double newIndentInches)
  {
    // Indent, margin and paper changes all alter the maximum width, so each one resets the line
    // width to the new maximum and drops any narrower width set earlier.
    super.setCurrentIndent(newIndentInches);
    setCurrentLineWidthInches();
  }

  public final void setMargin(Margin newMargin)
  {
    super.setMargin(newMargin);
    setCurrentLineWidthInches();
  }

  protected final void addGroup(ReportGroupBlock rgb)
  {
    this.groupBlocksList.add(rgb);
  }

  // set the current font
  public final void setFont(Font newFont)
  {
    // Clearing both overrides makes line height come from the font bounds again; the line in
    // progress switches font as well.
    currentFont = newFont;
    predefinedBaseLineHeightReduction = -1;
    predefinedLineHeight = -1;

    setCurrentFont(newFont);

    if (currentLinePainter != null) currentLinePainter.setFont(currentFont);
  }

  // set the current font
  public final void setFont(Font newFont, int predefinedLineHeight, int predefinedBaseLineHeightReduction)
  {
    // Writes the static overrides, so every FreeReport picks up these heights.
    currentFont = newFont;
    FreeReport.predefinedLineHeight = predefinedLineHeight;
    FreeReport.predefinedBaseLineHeightReduction = predefinedBaseLineHeightReduction;

    setCurrentFont(newFont);

    if (currentLinePainter != null) currentLinePainter.setFont(currentFont);
  }

  private String extractText(Object o)
  {
    // Strings pass through unchanged, wrapper fields give their formatted text, and anything else
    // uses toString. Callers replace or reject null before calling, because toString on null would
    // throw.
    String ret = null;

    if (o instanceof String) ret= (String) o;
    else // ukoliko je model sa wrapperima
      if (o instanceof AbstractEditWrapperField)
      {
        AbstractEditWrapperField aewf = (AbstractEditWrapperField) o;
        ret = aewf.getFormatted();        

        // numericki formatirane vrijednosti se trimaju
        if((o instanceof DecimalField) || (o instanceof DoubleField) || (o instanceof IntegerField) || (o instanceof SmallintField))
        {
          ret = ret.trim();
        }
      }
      else ret = o.toString();

    return ret;
  }

  private int extractFormat(Object o)
  {
    // Gives the format length only for the four numeric field types and 0 otherwise; it is passed
    // to the painter along with the text.
    int ret = 0;
    // duljina formata samo za numericka polja
    if ((o instanceof DecimalField) || (o instanceof DoubleField) || (o instanceof IntegerField) || (o instanceof SmallintField))
      ret = ((AbstractEditWrapperField) o).getFormat().length();

    return ret;
  }

  ///
  /// print the current item  
  /// 
  public final void print(Object o, int fieldWidth, int alignment)
  {
  	// A null value prints as an empty field, which still advances the position. Every print method
  	// creates the painter lazily when no line is in progress.
  	if(o == null)
  		o = "";
    if (currentLinePainter == null) initLinePainter();

    currentLinePainter.print(extractText(o), alignment, fieldWidth, RICHED_HORIZONTAL_POSITION,
    0, extractFormat(o), predefinedBaseLineHeightReduction);
  }

  public final void printcol(int col, Object o, int fieldWidth, int alignment)
  {
  	if(o == null)
  		o = "";
    if (currentLinePainter == null) initLinePainter();

    // col is 1-based at this API and is passed as col - 1, so printcol(1, ...) targets painter
    // column 0.
    currentLinePainter.print(extractText(o), alignment, fieldWidth, ABSOLUTE_COLUMN, col - 1, extractFormat(o), 
        predefinedBaseLineHeightReduction);
  }

  public final void printcol(int col, Object o)
  {
  	if(o == null)
  		o = "";
    if (currentLinePainter == null) initLinePainter();

    // Uses the same fixed alignment and zero width as print(Object).
    currentLinePainter.print(extractText(o), 1, 0, ABSOLUTE_COLUMN, col - 1, extractFormat(o), 
        predefinedBaseLineHeightReduction);
  }

  // pozicioniraj na kolonu
  public final void printcol(int col)
  {
    // The null becomes an empty string, so this only moves to the column.
    printcol(col, null);
  }

  // relativno pozicioniranje
  public final void print(double pos, int dir)
  {
    // Only INCHES is handled; any other dir does nothing and does not even create a painter.
    if (dir == INCHES)
    {
      if (currentLinePainter == null) initLinePainter();
      currentLinePainter.printPosRelative(pos);
    }
  }

  // apsolutno pozicioniranje
  public final void printpos(double pos)
  {
    if (currentLinePainter == null) initLinePainter();
    currentLinePainter.printPos(pos);
  }

  // pozicioniraj i printaj
  public final void printpos(double pos, Object o)
  {
    printpos(pos, o, 0, 1);
  }

  public final void printpos(double pos, Object o, double length, int alignment)
  {
  	if(o == null)
  		o = "";
    if (currentLinePainter == null) initLinePainter();

    currentLinePainter.printPos(extractText(o), alignment, length, pos, extractFormat(o), 
        predefinedBaseLineHeightReduction);
  }

  // tiskanje teksta prelomljenog izmedu startPos i endPos, svaki dio u novom redu
  public final void printWrapped(Object text, double startPos, double endPos)
  {
    if (text == null)return;

    // Equal positions are allowed; only a reversed range throws.
    if (endPos < startPos)
      throw new IllegalArgumentException("printWrapped[freeReport]: endPos is less than startPos");

    if (currentLinePainter == null) initLinePainter();

    String formatirano = extractText(text);
    // The span between the positions, converted by itg, is the width that breakString uses with
    // the current font. Each piece is printed at startPos and followed by println, so the text
    // ends on a fresh line.
    int columnLength = itg(endPos - startPos);
    List text2List = StringWrapping.breakString(formatirano, columnLength, currentFont);

    for (int stringCounter = 0; stringCounter < text2List.size(); stringCounter++)
    {
      String thisString = (String) text2List.get(stringCounter);
      printpos(startPos, thisString);
      println();
    }
  }

  // kao printWrapped, ali bez prijelaza u novi red nakon zadnjeg dijela
  public final void printWrappedNoLastNL(Object text, double startPos, double endPos)
  {
    if (text == null)return;

    if (endPos < startPos)
      throw new IllegalArgumentException("printWrapped[freeReport]: endPos is less than startPos");

    if (currentLinePainter == null) initLinePainter();

    String formatirano = extractText(text);
    int columnLength = itg(endPos - startPos);
    List text2List = StringWrapping.breakString(formatirano, columnLength, currentFont);

    for (int stringCounter = 0; stringCounter < text2List.size(); stringCounter++)
    {
      String thisString = (String) text2List.get(stringCounter);
      printpos(startPos, thisString);
      // Omitting the final println leaves the last piece on the open line, so more output can
      // follow on it.
      if (stringCounter < (text2List.size() - 1)) println();
    }
  }

  public final void print(Object o)
  {
    // Unlike the other print methods, null is ignored here and no painter is created.
    if (o == null)return;

    if (currentLinePainter == null) initLinePainter();

    currentLinePainter.print(extractText(o), 1, 0, RICHED_HORIZONTAL_POSITION, 0, extractFormat(o), 
        predefinedBaseLineHeightReduction);
  }

  // tabulacija ili prazni redovi
  public final void print(int what, int dir)
  {
    if (currentLinePainter == null) initLinePainter();

    // SPACE advances to tab position what; LINE ends the line and adds what - 1 extra blank
    // lines to the active section, so what = 1 means just a newline.
    if (dir == SPACE) currentLinePainter.print("", 1, 0, RELATIVE_COLUMN, what, 0, predefinedBaseLineHeightReduction);
    else
      if (dir == LINE)
      {
        println();

        // The extra blank lines go to the same section that received the flushed line.
        if (headerPrinting) addHeaderNewline(what - 1);
        else
          if (footerPrinting) addFooterNewline(what - 1);
          else
            addNewline(what - 1);
      }
  }

  public final void println()
  {
    this.println(null);
  }

  public final void println(Object o)
  {
    // When no painter exists and o is null, initLinePainter flushes nothing and adds no newline;
    // it only starts a painter.
    this.print(o);
    initLinePainter();
  }

  // prazan red zadane visine, po potrebi s linijom
  public final void println(double breadth, int dir)
  {
    if (dir == INCHES)
    {
      if (currentLinePainter == null) initLinePainter();

      if (currentLinePainter.isEmpty())
      {
        this.print(" ");
        currentLinePainter.setHeightConstrained(breadth);
        initLinePainter();
      }
      else
        this.println(null);
    }
    else
      if ((dir == 4099) || (dir == 4097))
      {
        if (currentLinePainter == null) initLinePainter();

        if (currentLinePainter.isEmpty())
        {
          this.print(" ");
          currentLinePainter.setHeightConstrained(breadth);
          currentLinePainter.drawLine(dir);
          initLinePainter();
        }
        else
          this.println(null);
      }
      else
        this.println(null);
  }

  public final void skipToTopOfPage()
  {
    addPageBreak();
  }

  public final void setLineSpacing(int points)
  {
    Insets oldInsets = getCurrentPainterMargin();
    // Spacing is applied as the bottom inset of the painter margin; the top inset is zeroed and
    // the left and right insets are kept.
    setCurrentPainterMargin(new Insets(0, oldInsets.left, points, oldInsets.right));

    setCurrentLineSpacing(points);
  }

  // requestaj prostor za n linija teksta sa n proreda, uz dodatak od pola incha
  public final void needLines(int number)
  {
    // The cast truncates a fractional line height before gti converts it. For example, if one line
    // converts to 0.17 and the spacing to 0.03, needLines(3) requests 3*0.17 + 3*0.03 + 0.5 = 1.1.
    double oneLineInches = gti((int) getLineHeight(getCurrentFont()));
    double oneLineSpacingInches = gti(getCurrentLineSpacing());

    int numberOfLines = number;
    double gadenjaPenal = 0.5;
    addConditionalPageBreak(oneLineInches * numberOfLines + oneLineSpacingInches * numberOfLines + gadenjaPenal);
  }

  // requestaj prostor zadan u inchima
  public final void needInches(double inches)
  {
    addConditionalPageBreak(inches);
  }

  public final void setCurrentLineWidthToPage()
  {
    isLinePageWide = true;
  }

  public final void setVerticalAlignment(int alignment)
  {
    currentVerticalAlignment = alignment;
    if (currentLinePainter != null) currentLinePainter.setVerticalAlignment(alignment);
  }

  // ispisi tekucu liniju i zapocni novu
  private void initLinePainter()
  {
    flushLinePainter();
    currentLinePainter = new LinePainter(currentLineWidthInches, currentFont, currentVerticalAlignment);
  }

  /**
   * A non-empty painter is added, with its preferred height converted by gti, to the section
   * chosen by the mode, with header taking precedence over footer. A newline is added even when
   * the painter is empty, so a println on an empty line still produces a blank line. Returns 0
   * when no painter exists.
   */
  private double flushLinePainter()
  {
    double painterHeight = 0; // EMPTY
    if (currentLinePainter != null)
    {
      painterHeight = gti(currentLinePainter.getPreferredSize().height);
      if (!currentLinePainter.isEmpty())
        if (headerPrinting)
          addHeaderPainter(currentLinePainter, currentLineWidthInches, painterHeight);
        else
          if (footerPrinting)
            addFooterPainter(currentLinePainter, currentLineWidthInches, painterHeight);
          else
            addPainter(currentLinePainter, currentLineWidthInches, painterHeight);

      if (headerPrinting)
        addHeaderNewline(1);
      else
        if (footerPrinting)
          addFooterNewline(1);
        else
          addNewline(1);
    }

    return painterHeight; // MAY BE EMPTY
  }

  // znakovi s uzlaznim i silaznim dijelovima za mjerenje visine linije
  private static String initFontBoundsString()
  {
    return "jMq\u010c\u017d\u0123\u01fa";
  }

  // returns the height of one line, using the font's actual bounds
  public final static double getLineHeight(Font font)
  {
    if (predefinedLineHeight != -1) return predefinedLineHeight;

    double lineHeight = 0;

    try
    {
      lineHeight = ((Rectangle) font.getStringBounds(fontBoundsString, frc)).height;
    }
    catch (Exception e)
    {
      lineHeight = ((Rectangle2D.Float) font.getStringBounds(fontBoundsString, frc)).height;
    }

    return lineHeight;
  }

  /**
   * Subclass hook, called for each row after group handling.
   */
  public void onEveryRow() throws SQLException{}

  /**
   * Called once, before group blocks see the first row.
   */
  public void beforeFirstRow() throws SQLException{}

  /**
   * Called from finishReport only if at least one row was processed.
   */
  public void afterLastRow() throws SQLException{}

  /**
   * Per-row entry point for subclasses; by default it just runs procesRow.
   */
  public void outputToReport() throws SQLException
  {
    procesRow();
  }

  protected final void procesRow() throws SQLException
  {
    // The counter is raised first, so groups and hooks see the current row number.
    rowCounter++;
    if (!firstRowPrinted) beforeFirstRow();

    // obavijesti grupe o novom redu
    for (int i = 0; i < groupBlocksList.size(); i++)
    {
      ReportGroupBlock rgb = (ReportGroupBlock) groupBlocksList.get(i);
      rgb.setNewRow();
    }

    if (firstRowPrinted)
    { // ukoliko smo nakon prvog reda
      // For later rows, parameters are swapped back to the previous row's values and the counter
      // is lowered. After-group handlers therefore see the last row of the closing group, and both
      // are restored below.
      exchangeAlterValues(); // vrati vrijednosti prethodnog reda
      rowCounter--;
      boolean triggered = false;
      int groupInd = -1;
      // The first group, in the order groups were added, that reports a trigger sets the level.
      // That group and every group after it are closed, the last-added group first.
      for (int i = 0; i < groupBlocksList.size(); i++)
      {
        ReportGroupBlock rgb = (ReportGroupBlock) groupBlocksList.get(i);
        triggered = rgb.groupCheckTriggerAfter();
        if (triggered)
        {
          groupInd = i;
          break;
        }
      }

      if (triggered) for (int i = groupBlocksList.size() - 1; i >= groupInd; i--)
      {
        ReportGroupBlock rgb = (ReportGroupBlock) groupBlocksList.get(i);
        rgb.afterGroup();
      }

      exchangeAlterValues();
      rowCounter++;
    }

    // traversiraj grupama...
    for (int i = 0; i < groupBlocksList.size(); i++)
    {
      ReportGroupBlock rgb = (ReportGroupBlock) groupBlocksList.get(i);
      boolean triggered = rgb.groupCheckTriggerBefore();
      if (triggered)
      {
        // The first triggering group opens itself and every later group, in the order they were
        // added.
        for (int j = i; j < groupBlocksList.size(); j++)
        {
          rgb = (ReportGroupBlock) groupBlocksList.get(j);
          rgb.beforeGroup();
        }
        break;
      }
    }

    onEveryRow();

    if (!firstRowPrinted) firstRowPrinted = true;

    // Copies this row's values into the clones, so the next row can swap them back in.
    valuesToAlterValues();
  }

  public final int getRowCount()
  {
    return rowCounter;
  }

  public final boolean isFirstRow()
  {
    return !this.firstRowPrinted;
  }

  /**
   * Closes every group, the last-added first, even when no row was processed. It then flushes the
   * final line and marks the report finished so preview is allowed.
   */
  public final void finishReport() throws SQLException
  {
    for (int i = groupBlocksList.size() - 1; i >= 0; i--)
    {
      ReportGroupBlock rgb = (ReportGroupBlock) groupBlocksList.get(i);
      rgb.afterGroup();
    }

    if (firstRowPrinted) afterLastRow();

    flushLinePainter();

    reportFinished = true;
  }

  public void preview()
  {
    // Throws Error unless finishReport has run.
    if (reportFinished) super.preview();
    else throw new Error("preview attempted on unfinished FreeReport");
  }

  // --- STUFF FOR PARAM WRAPPERS

  // invertiraj vrijednosti izmjedu alter i orig para-membera
  private final void exchangeAlterValues()
  {
    if (parameterMemberList == null) return;

    // swap parz orig i alter
    for (int i = 0; i < parameterMemberList.size(); i++)
    {
      Object poo = ((WrapperField) parameterMemberList.get(i)).getValue();
      Object aoo = ((WrapperField) alterParameterMemberList.get(i)).getValue();

      ((WrapperField) alterParameterMemberList.get(i)).setValue(poo);
      ((WrapperField) parameterMemberList.get(i)).setValue(aoo);
    }
  }

  // kopiraj vrijednosti original na alter mebmere
  private final void valuesToAlterValues()
  {
    if (parameterMemberList == null) return;

    for (int i = 0; i < parameterMemberList.size(); i++)
    {
      WrapperField wf = (WrapperField) parameterMemberList.get(i);
      WrapperField walt = (WrapperField) alterParameterMemberList.get(i);
      walt.setValue(wf.getValue());
    }
  }

  /**
   * While the row count is zero, the parameter fields and their clones are appended to parallel
   * lists. Each call made in that state appends them again. On every call, copyValues is then
   * invoked on the input wrapper with the parameter wrapper.
   */
  public final void passInputValuesToParameters(RowWrapper inputValuesWrapper, RowWrapper parametersWrapper)
  {
    if (getRowCount() == 0)
    {
      if (parameterMemberList == null)
      {
        parameterMemberList = new ArrayList(20);
        alterParameterMemberList = new ArrayList(20);
      }

      // dodaj ih u param list 
      parameterMemberList.addAll(parametersWrapper.createTotalWrapperFieldList());

      // napravi klonove i dodaj u pomocnu list
      List wfAlterList = parametersWrapper.createTotalWrapperFieldList();
      for (int i = 0; i < wfAlterList.size(); i++)
      {
        WrapperField wf = ((WrapperField) wfAlterList.get(i)).makeClone();
        wfAlterList.set(i, wf);
      }

      if (wfAlterList.size() != 0) alterParameterMemberList.addAll(wfAlterList);
    }

    inputValuesWrapper.copyValues(parametersWrapper);
  }

  /**
   * Single-field form: during registration it appends the field and its clone, and on every call
   * it sets the field to the input's value.
   */
  public final void passInputValuesToParameters(WrapperField piwp, WrapperField ippwp)
  {
    if (getRowCount() == 0)
    {
      if (parameterMemberList == null)
      {
        parameterMemberList = new ArrayList(20);
        alterParameterMemberList = new ArrayList(20);
      }

      // dodaj ih u param list 
      parameterMemberList.add(ippwp);

      // napravi klon i dodaj u pomocnu list
      alterParameterMemberList.add(ippwp.makeClone());
    }

    ippwp.setValue(piwp.getValue());
  }

  /**
   * The header and footer modes are exclusive, so any call here also clears footer mode, even with
   * false. A mode affects only lines flushed afterwards, including the line already in progress.
   */
  public final void setHeaderPrinting(boolean isHeaderPrinting)
  {
    if (this.footerPrinting) setFooterPrinting(false);
    this.headerPrinting = isHeaderPrinting;
  }

  public final void setFooterPrinting(boolean isHeaderPrinting)
  {
    if (this.headerPrinting) setHeaderPrinting(false);
    this.footerPrinting = isHeaderPrinting;
  }

  /**
   * Cuts text to at most length characters; for example, stripTo(3, "abcdef") gives "abc".
   */
  public final String stripTo(int length, String text)
  {
    if (text.length() > length) return text.substring(0, length);
    else
      return text;
  }
}
