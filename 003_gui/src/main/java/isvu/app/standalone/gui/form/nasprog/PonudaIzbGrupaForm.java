/*
 * Edits one offering of an elective group within a teaching programme. It shows the group's code,
 * name and description, the rule scope, the parent group, the minimum and maximum condition, the
 * print order and the rule type. The wrapper is built with an expand constraint and ordered by
 * rbrIspis. The form relies on a FreeForm master with fields F.akGodina and F.zakljucan.
 * beforeInsert copies the master's academic year into a new row, and isActionPermittedMD blocks
 * delete, insert and edit while the master's F.zakljucan holds "D".
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;

/**
 * FreeForm for PonudaIzbGrupa data collection and display.
 */
public class PonudaIzbGrupaForm extends FreeForm {

  /**
   * ponudaIzbGrupa wrapper
   */
  protected PonudaIzbGrupaWrapper ponudaIzbGrupa;
  
  /**
   * The wrapper must exist before the form fields, because every field binds to a path inside
   * ponudaIzbGrupa.
   */
  public PonudaIzbGrupaForm(FormFrame frame) {
    super(frame);

    // set componenets
    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  /** Create objects of wrappers and set the default wrapper */
  public void setDefaultWrapper() {
    
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	// The pattern is a list of paths separated by "|", each rooted at /ponudaIzbGrupa. The paths
	// follow the same nested chains the form fields read, such as
	// nadPonudaIzbGrupa/izbGrupaAkGodina/izbGrupa and vrPraviloIzbPred.
	rwec.setDetachPattern("/ponudaIzbGrupa/nasProgSmjer/*|/ponudaIzbGrupa/nadPonudaIzbGrupa/izbGrupaAkGodina/izbGrupa/*|/ponudaIzbGrupa/nasProgSmjer/*|/ponudaIzbGrupa/izbGrupaAkGodina/izbGrupa/*|/ponudaIzbGrupa/nasProgSmjer/smjer|/ponudaIzbGrupa/izbGrupaAkGodina/izbGrupa/orgJed|/ponudaIzbGrupa/nadPonudaIzbGrupa/vrPraviloIzbPred|/ponudaIzbGrupa/nadPonudaIzbGrupa/nasProgSmjer");
	setWrapper(ponudaIzbGrupa = new PonudaIzbGrupaWrapper(rwec));


    // Rows are ordered by the value edited in the F.rbrIspis field, so changing that number
    // changes a row's position.
    wrapper.setOrderBy(new WrapperField[]{ponudaIzbGrupa.rbrIspis});
  }

  /** Create form fields of the default wrapper */
  public void setDefaultFormFields() {

    FormField sifIzbGrupaFF;
    // The label covers both this code field and the next, unlabelled name field. The tooltips
    // "Šifra" and "Naziv" tell the two apart.
    addFormField(sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra grupe i naziv iz reda predavanja", "", 4, this),
	         ponudaIzbGrupa.sifIzbGrupa);
    sifIzbGrupaFF.setDefaultToolTip("Šifra");

    FormField izbGrupaNazIzbGrupaFF;
    addFormField(izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa", "", "", 24, this),
                 ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
    izbGrupaNazIzbGrupaFF.setDefaultToolTip("Naziv");

    FormField akGodinaOdFF;
    addFormField(akGodinaOdFF = new TextFormField("F.akGodinaOd", "U upotrebi od akademske godine", "", 4, this),
	         ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd);
    
    FormField ponudaIzbGrupaAkGodinaFF;
    // The year is not typed in for a new row; beforeInsert copies it from the master form.
    addFormField(ponudaIzbGrupaAkGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this),
	         ponudaIzbGrupa.akGodina, false);

    simpleLayoutAddNewline();

    FormField opisIzbGrupaFF;
    addFormField(opisIzbGrupaFF = new TextFormField("F.OpisIzbGrupa", "Opis izborne grupe", "", 52, this),
	         ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.opisIzbGrupa);

    simpleLayoutAddNewline();

    // Values and display texts pair by index: stored "S" shows as "SVAKOM OD SEMESTARA", "J" as
    // the second text and "O" as the third. "S" is also the default passed below.
    String values1[]={"S","J","O"};
    String displayValues1[]={"SVAKOM OD SEMESTARA","JEDNOM OD SEMESTARA","OVOM I PRETHODNIM SEMESTRIMA"};

    FormField izbGrupaVrPravilaFF;
    // The third text argument continues the caption, so the full label reads as one sentence
    // across both strings.
    addFormField(izbGrupaVrPravilaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "u kojima se grupa pojavljuje u nastavnom programu",17,values1,displayValues1,"S",false,this),
		    ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.vrPravila);
    
    simpleLayoutAddNewline();

    FormField sifNasProgSmjerFF;
    addFormField(sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa", "", 4, this),
	         ponudaIzbGrupa.sifNasProgSmjer, false);

    FormField sifNadIzbGrupaFF;
    // The parent group's code, name and start year are reached through nadPonudaIzbGrupa, the same
    // wrapper chain used for this group's own name and start year.
    addFormField(sifNadIzbGrupaFF = new TextFormField("F.sifNadIzbGrupa", "Nadređena izborna grupa", "", 4, this),
                 ponudaIzbGrupa.sifNadIzbGrupa);
    sifNadIzbGrupaFF.setDefaultToolTip("Šifra");

    FormField nadIzbGrupaNazIzbGrupaFF;
    addFormField(nadIzbGrupaNazIzbGrupaFF = new TextFormField("F.nadIzbGrupaNazIzbGrupa", "", "", 24, this),
                 ponudaIzbGrupa.nadPonudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
    nadIzbGrupaNazIzbGrupaFF.setDefaultToolTip("Naziv");

    FormField akGodinaOd2FF;
    addFormField(akGodinaOd2FF = new TextFormField("F.akGodinaOd2", "U upotrebi od akademske godine", "", 4, this),
                 ponudaIzbGrupa.nadPonudaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd, true);
    
    
    simpleLayoutAddNewline();

    FormField minIznosFF;
    // The minimum and maximum conditions take two-character fields, the same width as the print
    // order.
    addFormField(minIznosFF = new TextFormField("F.minIznos", "Minimalan uvjet", "", 2, this),
	         ponudaIzbGrupa.minIznos);

    FormField maxIznosFF;
    addFormField(maxIznosFF = new TextFormField("F.maxIznos", "Maksimalan uvjet", "", 2, this),
	         ponudaIzbGrupa.maxIznos);

    simpleLayoutAddSpaces(1);

    FormField rbrIspisFF;
    addFormField(rbrIspisFF = new TextFormField("F.rbrIspis", "Redni broj ispisa", "", 2, this),
	         ponudaIzbGrupa.rbrIspis);

    simpleLayoutAddNewline();

    FormField sifVrPraviloFF;
    // The rule type code is shown next to its description, which is read through vrPraviloIzbPred.
    addFormField(sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila", "", 2, this),
		 ponudaIzbGrupa.sifVrPravilo);
    sifVrPraviloFF.setDefaultToolTip("Šifra");

    FormField vrPraviloIzbPredOpisVrPraviloFF;
    addFormField(vrPraviloIzbPredOpisVrPraviloFF = new TextFormField("F.vrPraviloIzbPredOpisVrPravilo", "", "", 26, this),
	         ponudaIzbGrupa.vrPraviloIzbPred.opisVrPravilo);
    vrPraviloIzbPredOpisVrPraviloFF.setDefaultToolTip("Opis");
  }
  
  
  public void beforeInsert() {
	  // The cast fails if the master is not a FreeForm. The copy makes each new offering carry the
	  // academic year of the programme open in the master form.
	  FreeForm nasProgSmjerForm = (FreeForm)getMasterForm();
	  setValue(getFormField("F.akGodina"), nasProgSmjerForm.getFormField("F.akGodina").getWrapperField());
  }
  
  /** Determines whether an user action on a row is permitted. */
  protected boolean isActionPermittedMD(String action) {
    // Only delete, insert and edit are blocked, and only while the master's F.zakljucan is exactly
    // "D". All other cases go to the standard check.
    if ((action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) && getMasterForm().getFormField("F.zakljucan").getWrapperField().getString().equals("D"))
            return false;
      return super.isActionPermittedMD(action);
  }

}
