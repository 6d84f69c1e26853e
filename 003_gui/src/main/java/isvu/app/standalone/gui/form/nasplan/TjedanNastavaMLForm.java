package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasplan.NapomenaTjedanNastavaMLWrapper;

import java.util.List;

/**
 * Multilingual note for one teaching week; the lock flag is read two levels up, from the header
 * through the week list.
 */
public class TjedanNastavaMLForm extends MLForm {

	protected NapomenaTjedanNastavaMLWrapper tjedanNastavaML;

	public TjedanNastavaMLForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/NapomenaTjedanNastavaMLWrapper"+
						"/tjedanNastava|/NapomenaTjedanNastavaMLWrapper/jezik");
		setWrapper((tjedanNastavaML = new NapomenaTjedanNastavaMLWrapper(rwec)));
		tjedanNastavaML.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Sets the length used by the multilingual fields, so it must run before definirajMLListe
		// creates them.
		setDefaultFormFieldLengths(new int[] {50});
	  // kreirati liste
    definirajMLListe();
    // kljucna polja retka (skrivena)
    // sifVU
		FormField sifVUFF = new TextFormField("F.sifVU","", "", 5, this);
    // The key fields are hidden (false) and tie the note to its week row.
    addFormField(sifVUFF, tjedanNastavaML.sifVU, false);
    // akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina",
      "", "", 5, this);
    addFormField(akGodinaFF, tjedanNastavaML.akGodina, false);
    // oznaka elementa ustroja nastave
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
      "", "", 2, this);
    addFormField(oznElUstNastFF, tjedanNastavaML.oznElUstNast, false);
    // redni broj elementa ustroja nastave
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
      "", "", 2, this);
    addFormField(rbrElUstNastFF, tjedanNastavaML.rbrElUstNast, false);
    // redni broj tjedna
		FormField rbrTjedanFF = new TextFormField("F.rbrTjedan",
      "", "", 4, this);
    addFormField(rbrTjedanFF, tjedanNastavaML.rbrTjedan, false);
		// osnovni FormField (napomena)
		List wfieldsML = ((RowWrapperML)(Object)wrapper).getWfieldsML();
		FormField defaultLangFF1 =(FormField)ffieldsML.get(0);
		WrapperField defaultLangWf1=(WrapperField)wfieldsML.get(0);
		defaultLangFF1.getPreLabel().setText("Napomena");
		addFormField(defaultLangFF1,defaultLangWf1);
		defaultLangFF1.setInputEnabled(true);
    defaultLangFF1.setUpdateEnabled(true);
    defaultLangFF1.setQueryEnabled(true);
		simpleLayoutAddNewline();
	  // dodati graficku crtu
	  addGraphicLine(2, 8, 50);
	  // naslov ostalih jezika
	  dodajNaslovOstalihJezika(3, 21, 35,"Napomena na ostalim jezicima");
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		// Starts at 1 because index 0 is already placed as the main note field.
		for (int i=1; i<ffieldsML.size(); i++) {
      FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
      otherLangFF.setInputEnabled(true);
      otherLangFF.setUpdateEnabled(true);
      otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
		}
	}

  // unos nije dozvoljen kad master forma nema zapis ili je zapis
  // vec prikazan, a dohvat nije dozvoljen nikad
  @Override
  protected boolean isActionPermittedMD(String action) {
    boolean retVal = super.isActionPermittedMD(action);
    if (retVal) {
      if (action.equals("Unesi (F8)")) {
        // Insert is blocked while the master grid has no record (NO_DATA), or while this form
        // already shows a note (DATA).
        if (this.getMasterForm().getFsaState() == FSA.NO_DATA) {
          return false;
        } else if (fsa.getState() == FSA.DATA) {
          return false;
        }
      }
      if (action.equals("Dohvati (F7)")) {
        return false;
      }
    }
    return retVal;
  }

    // 	ako je oznZakljucan postavljen na D, ne dozvoli unos retka
    @Override
    protected boolean beforeInsertCheck() {
      // ustanoviti masterForm (master-detail preko liste)
 			GridForm form0 = (GridForm)this.getMasterForm();
 			FreeForm form = (FreeForm)form0.getMasterForm();
      if (form.
        getFormField("F.oznZakljucan").getWrapperField().getValue().equals("D")) {
        setMessage("Tjedni nastave su zaključani za ustrojstvenu jedinicu,"+
						"\npa unos tjedana nastave za ustrojstvenu jedinicu"+
						"\n                nije dozvoljeno!", Message.ALERT);
      	return false;
      }
      return true;
    }

    // 	ako je oznZakljucan postavljen na D, ne dozvoli azuriranje retka
    @Override
    protected boolean beforeUpdateCheck() {
      // ustanoviti masterForm (master-detail preko liste)
 			GridForm form0 = (GridForm)this.getMasterForm();
 			FreeForm form = (FreeForm)form0.getMasterForm();
      if (form.
        getFormField("F.oznZakljucan").getWrapperField().getValue().equals("D")) {
        setMessage("Tjedni nastave su zaključani za ustrojstvenu jedinicu,"+
						"\npa izmjena tjedana nastave za ustrojstvenu jedinicu"+
						"\n                nije dozvoljeno!", Message.ALERT);
      	return false;
      }
      return true;
    }

    // 	ako je oznZakljucan postavljen na D, ne dozvoli brisanje retka
    @Override
    protected boolean beforeDeleteCheck() {
      // ustanoviti masterForm (master-detail preko liste)
 			GridForm form0 = (GridForm)this.getMasterForm();
 			FreeForm form = (FreeForm)form0.getMasterForm();
      if (form.
        getFormField("F.oznZakljucan").getWrapperField().getValue().equals("D")) {
        setMessage("Tjedni nastave su zaključani za ustrojstvenu jedinicu,"+
						"\npa brisanje tjedana nastave za ustrojstvenu jedinicu"+
						"\n                nije dozvoljeno!", Message.ALERT);
      	return false;
      }
      return true;
    }


}
