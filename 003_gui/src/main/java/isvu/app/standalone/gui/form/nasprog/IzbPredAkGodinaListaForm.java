/*
 * Grid list of elective courses per academic year, read through IzbPredAkGodinaWrapper together
 * with the related course and elective-group offering. The constructor runs in a fixed order: the
 * wrapper is set first, then the form fields are bound to its fields, then addToForm, and last the
 * alternate renderers are built from the registered fields. At draw time getCellRenderer checks
 * each row's "F.predajeSE" value to choose between those renderers and the default one. Insert,
 * delete and update are refused in isActionPermittedMD.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.IzbPredAkGodinaWrapper;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class IzbPredAkGodinaListaForm extends GridForm {
	
	protected IzbPredAkGodinaWrapper izbPredAkGodina;
	/**
	 * Maps each FormField instance to its green GridCellRenderer; it is filled once in
	 * createRenderersForSpecialRow and only read afterwards. The 10 is only an initial capacity,
	 * and the HashMap grows past it.
	 */
	private Map renderersForSpecialRow1 = new HashMap(10);

	public IzbPredAkGodinaListaForm(FormFrame frame) {
	    this(frame, (String)null);
	}
	
	public IzbPredAkGodinaListaForm(FormFrame frame, String title) {
	    super(frame, title);
	    setDefaultWrapper();
	    setDefaultFormFields();
	    addToForm();
	    // Must come after setDefaultFormFields, because it walks formFields; a field added later
	    // would have no map entry, and get would return null for it on "N" rows.
	    createRenderersForSpecialRow();
	}

  public void setDefaultWrapper() {
  	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    
  	rwec.setDetachPattern(
          "/izbPredAkGodina/pred/*"+
          "|/izbPredAkGodina/ponudaIzbGrupa/nasProgSmjer/*"+
          "|/izbPredAkGodina/ponudaIzbGrupa/nadPonudaIzbGrupa"
          );
  	// The assignment inside the call stores the wrapper in izbPredAkGodina before setFetchFields
  	// and setDefaultFormFields read its sub-wrappers pred and ponudaIzbGrupa.
  	setWrapper(izbPredAkGodina = new IzbPredAkGodinaWrapper(rwec));
    setFetchFields(new Object[]{izbPredAkGodina, izbPredAkGodina.pred, izbPredAkGodina.ponudaIzbGrupa});
  }
  
  public void setDefaultFormFields() {
	  FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "", 4, this);
	  addFormField(sifIzbGrupaFF, izbPredAkGodina.sifIzbGrupa, false, true);
	  FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra NPS", "", 4, this);
	  addFormField(sifNasProgSmjerFF, izbPredAkGodina.sifNasProgSmjer, false, true);
	  FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
	  addFormField(akGodinaFF, izbPredAkGodina.akGodina, false, true);
	  FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
	  addFormField(sifPredFF, izbPredAkGodina.sifPred, true, true);
	  FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
	  addFormField(nazPredFF, izbPredAkGodina.pred.nazPred, true, true);
	  FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 16, this);
	  addFormField(kratPredFF, izbPredAkGodina.pred.kratPred, false, false);
	  FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 2, this);
	  addFormField(rbrIzvedbaFF, izbPredAkGodina.rbrIzvedba);
	  FormField opterecenjeFF = new TextFormField("F.opterecenje", "Opterećenje", "", 30, this);
	  addFormField(opterecenjeFF, izbPredAkGodina.opterecenje);
	  FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
	  addFormField(ECTSBodFF, izbPredAkGodina.ECTSBod);
	  FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
	  addFormField(trajeElUstNastFF, izbPredAkGodina.trajeElUstNast);
	  
    //GUI verzija 1 koristi obične combo boxove, ostale i ikone
	  String [] valPredajeSe = {"D", "N"};
	  String [] dispValPredajeSe = {"Da", "Ne"};
	  ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Only GUI version 1 uses the overload without icons; any other version passes the icon
		// array, which lines up with the values, so yesIcon goes with "D" and noIcon with "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
	    FormField predajeSEFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSE", "Predaje se", "", 8, valPredajeSe, dispValPredajeSe, "D", false, this);
	    addFormField(predajeSEFF, izbPredAkGodina.predajeSe);
	    FormField polazePredmetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "", 8, valPredajeSe, dispValPredajeSe, "D", false, this);
	    addFormField(polazePredmetFF, izbPredAkGodina.pred.polazeSe);
		}
		else {
			FormField predajeSEFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSE", "Predaje se", "", 8, valPredajeSe, dispValPredajeSe, new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(predajeSEFF, izbPredAkGodina.predajeSe);
			FormField polazePredmetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "", 8, valPredajeSe, dispValPredajeSe, new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(polazePredmetFF, izbPredAkGodina.pred.polazeSe);
		}
	  // From here on the fields are added after the predajeSe and polazeSe combo boxes, so their
	  // order in formFields follows this sequence.
	  FormField rbrIspisFF = new TextFormField("F.rbrIspis", "R.br. ispisa", "", 10, this);
	  addFormField(rbrIspisFF, izbPredAkGodina.rbrIspis);
	  FormField napomenaUpisStudomatFF = new TextFormField("F.napomenaUpisStudomat", "Napomena za upis na studomatu", "", 20, this);
	  addFormField(napomenaUpisStudomatFF, izbPredAkGodina.napomenaUpisStudomat, false, false);
	  FormField nositeljiFF = new TextFormField("F.nositelji", "Nositelj(i) 1. komponente", "", 20, this);
	  addFormField(nositeljiFF, izbPredAkGodina.nositelji, false, false);
	  // The report name drops the "(i)" used in the on-screen label, and querying is switched off
	  // for this field only.
	  nositeljiFF.setUserDefinedReportLongName("Nositelji 1. komponente");
	  nositeljiFF.setQueryEnabled(false);
  }
  
  /**
   * Each renderer is built for its own FormField, and only the foreground colours differ: a darker
   * green, RGB 45/90/45, when the row is unselected and a lighter one, 55/110/55, when it is
   * selected.
   */
  private void createRenderersForSpecialRow() {
  	for (int i = 0; i < formFields.size(); i++) {
      FormField ff = (FormField) formFields.get(i);
      GridCellRenderer gcr = new GridCellRenderer(ff);
      gcr.setForegroundUnselected(new Color(45, 90, 45));
      gcr.setForegroundSelected(new Color(55, 110, 55));
      renderersForSpecialRow1.put(ff, gcr);
    }
  }
  
	/**
	 * The row's "F.predajeSE" value picks the renderer for every column, so a whole row turns
	 * green at once; for any other value the superclass renderer is used.
	 */
	@Override
	protected TableCellRenderer getCellRenderer(int row, FormField ff)  {
  //redovi u kojima je "predajeSE" jednako "N" prikazuju se zelenom bojom
  	if (getString(getFormField("F.predajeSE"), row).equals("N")) 
      return (GridCellRenderer) renderersForSpecialRow1.get(ff);
    else 
      return super.getCellRenderer(row, ff);
	}

	@Override
	protected boolean isActionPermittedMD(String action) {
		// The action labels are compared exactly, including the key hint in brackets; any other
		// action is passed to the superclass.
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
		  return false;
		else
		  return super.isActionPermittedMD(action);
	}
	
}
