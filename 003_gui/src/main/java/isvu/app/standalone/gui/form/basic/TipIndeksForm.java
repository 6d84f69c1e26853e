/*
 * Builds a single-record editor for an index type, binding a TipIndeksWrapper's columns to text
 * fields and one image field. Call order decides the arrangement. Fields added with no newline
 * call between them, such as each font name and its size, are grouped, and the newline and space
 * calls fall between the groups. The wrapper setup runs first because every binding reads a
 * tipIndeks column.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TipIndeksWrapper;

/**
 * <p>Naslov: TipIndeksForm</p>
 * <p>Opis: Pregled podataka o tipu indeksa</p>
 */
public class TipIndeksForm extends FreeForm {
  /**
   * DB wrapper za entitet tipindeks
   */
  protected TipIndeksWrapper tipIndeks;
        
  /**
  * Konstruktor forme TipIndeksForm
  * @param frame
  */
  public TipIndeksForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Postavlja default DB wrapper.
   */
  public void setDefaultWrapper() {
    // The default ordering comes from the wrapper itself, unlike TipElementIzvjestajaAnketeForm,
    // which names its sort column explicitly.
    setWrapper(tipIndeks=new TipIndeksWrapper());
    tipIndeks.setDefaultOrderBy();
  }
  
  /**
   * Postavlja default formne kontrole.
   */
  public void setDefaultFormFields() {
    FormField oznTipIndeksFF =
      new TextFormField("F.oznTipIndeks", "Oznaka tipa indeksa",
		"",3,this);
    // oznTipIndeks and opisTipIndeks are the same two columns that TipIndeksListaForm fetches and
    // shows.
    addFormField(oznTipIndeksFF, tipIndeks.oznTipIndeks);
    
    simpleLayoutAddNewline();
    
    FormField opisTipIndeksFF =
      new TextFormField("F.opisTipIndeks", "Opis tipa indeksa",
		"",30,this);
    addFormField(opisTipIndeksFF, tipIndeks.opisTipIndeks);
    
    simpleLayoutAddNewline();
    
    FormField izgledTipIndeksFF =
      new ImageFormField("F.izgledTipIndeks", "Izgled naljepnice",
		"",3,19,30,7,3,9,3,30,this);
    addFormField(izgledTipIndeksFF, tipIndeks.izgledTipIndeks);
    
    // Passes 7 where the other rows use a plain newline; 7 is also among the image field's numeric
    // arguments above.
    simpleLayoutAddNewline(7);

    FormField brojRubrikaUindeksuFF =
      new TextFormField("F.brojRubrikaUindeksu", "Broj rubrika u indeksu",
		"",2,this);
    addFormField(brojRubrikaUindeksuFF, tipIndeks.brojRubrikaUindeksu);

    simpleLayoutAddNewline();
    
    // From here on, margins, gaps and font sizes carry the unit text "pixela", while cellHeight
    // alone carries "mm", so the values typed into these fields are not all in one unit.
    FormField pageTopMargFF =
      new TextFormField("F.pageTopMarg", "Gornja margina stranice",
		"pixela",3,this);
    addFormField(pageTopMargFF, tipIndeks.pageTopMarg);

    // Shares a group with pageTopMarg, since no newline call separates the two.
    FormField cellHeightFF =
      new TextFormField("F.cellHeight", "Visina retka",
		"mm",4,this);
    addFormField(cellHeightFF, tipIndeks.cellHeight);

    simpleLayoutAddNewline();

    FormField pageLeftMargFF =
      new TextFormField("F.pageLeftMarg", "Lijeva margina stranice",
		"pixela",3,this);
    addFormField(pageLeftMargFF, tipIndeks.pageLeftMarg);
    
    // A single space call sits between pageLeftMarg and numRows. The same single padding separates
    // the cell-margin and page-gap pairs below.
    simpleLayoutAddSpaces(1);

    FormField numRowsFF =
      new TextFormField("F.numRows", "Broj redaka",
		"",3,this);
    addFormField(numRowsFF, tipIndeks.numRows);
    
    simpleLayoutAddNewline();
    
    FormField pageOuterMargFF =
      new TextFormField("F.pageOuterMarg", "Vanjske margine stranice",
		"pixela",3,this);
    addFormField(pageOuterMargFF, tipIndeks.pageOuterMarg);

    simpleLayoutAddNewline();
    
    // cellXmarg shares a group with pageHgap, and cellYmarg shares the next one with pageVgap;
    // each pair is split by one space call.
    FormField cellXmargFF =
      new TextFormField("F.cellXmarg", "Lijeva margina \u0107elije",
		"pixela",2,this);
    addFormField(cellXmargFF, tipIndeks.cellXmarg);
    
    simpleLayoutAddSpaces(1);

    FormField pageHgapFF =
      new TextFormField("F.pageHgap", "Horizontalni razmak naljepnica",
		"pixela",3,this);
    addFormField(pageHgapFF, tipIndeks.pageHgap);

    simpleLayoutAddNewline();
    
    FormField cellYmargFF =
      new TextFormField("F.cellYmarg", "Desna margina \u0107elije",
		"pixela",2,this);
    addFormField(cellYmargFF, tipIndeks.cellYmarg);

    simpleLayoutAddSpaces(1);
    
    FormField pageVgapFF =
      new TextFormField("F.pageVgap", "Vertikalni razmak naljepnica    ",
		"pixela",3,this);
    addFormField(pageVgapFF, tipIndeks.pageVgap);
    
    simpleLayoutAddNewline();

    FormField nositeljXmargFF =
      new TextFormField("F.nositeljXmarg", "Margina \u0107elije za nositelja",
		"pixela",2,this);
    addFormField(nositeljXmargFF, tipIndeks.nositeljXmarg);
    
    simpleLayoutAddNewline();

    // Five name/size font pairs follow, for the holder, subject, load/ECTS, student and title.
    // Each name field takes the numeric argument 24, and each size field takes 3 with the unit
    // "pixela".
    FormField nositeljFontNameFF =
      new TextFormField("F.nositeljFontName", "Font za nositelje - naziv",
		"",24,this);
    addFormField(nositeljFontNameFF, tipIndeks.nositeljFontName);

    // The label "- veličina" reads only as a continuation of the font-name field before it. It
    // follows that field with no newline call between, so moving either one apart leaves the size
    // label without its context.
    FormField nositeljFontSizeFF =
      new TextFormField("F.nositeljFontSize", "- veli\u010dina",
		"pixela",3,this);
    addFormField(nositeljFontSizeFF, tipIndeks.nositeljFontSize);
    
    simpleLayoutAddNewline();

    FormField predFontNameFF =
      new TextFormField("F.predFontName", "Font za predmet - naziv",
		"",24,this);
    addFormField(predFontNameFF, tipIndeks.predFontName);

    FormField predFontSizeFF =
      new TextFormField("F.predFontSize", "- veli\u010dina",
		"pixela",3,this);
    addFormField(predFontSizeFF, tipIndeks.predFontSize);
    
    simpleLayoutAddNewline();

    FormField optEctsFontNameFF =
      new TextFormField("F.optEctsFontName", "Font za optere\u0107enje/ECTS - naziv",
		"",24,this);
    addFormField(optEctsFontNameFF, tipIndeks.optEctsFontName);

    FormField optEctsFontSizeFF =
      new TextFormField("F.optEctsFontSize", "- veli\u010dina",
		"pixela",3,this);
    addFormField(optEctsFontSizeFF, tipIndeks.optEctsFontSize);
    
    simpleLayoutAddNewline();

    FormField studFontNameFF =
      new TextFormField("F.studFontName", "Font za studenta - naziv ",
		"",24,this);
    addFormField(studFontNameFF, tipIndeks.studFontName);

    FormField studFontSizeFF =
      new TextFormField("F.studFontSize", "- veli\u010dina",
		"pixela",3,this);
    addFormField(studFontSizeFF, tipIndeks.studFontSize);
    
    simpleLayoutAddNewline();

    FormField naslovFontNameFF =
      new TextFormField("F.naslovFontName", "Font za naslov - naziv",
		"",24,this);
    addFormField(naslovFontNameFF, tipIndeks.naslovFontName);

    FormField naslovFontSizeFF =
      new TextFormField("F.naslovFontSize", "- veli\u010dina",
		"pixela",3,this);
    addFormField(naslovFontSizeFF, tipIndeks.naslovFontSize);
    
    simpleLayoutAddNewline();
    
  }
  
}
