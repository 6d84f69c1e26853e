/*
 * A read-only query form for exam-record headers at one institution. Its SQL is rewritten so the
 * head table is joined with either the written or the oral exam-record table. setDefaultWrapper
 * installs SpecQBEManager, setEvidPismUsm passes the written/oral code down to it, and each
 * generated query then goes through makeQuery. beforeQuery fills the institution fields from the
 * global current institution, and insert, update and delete are refused.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.EvidPIspitGlavaWrapper;

public class EvidPIspitGlavaForm extends FreeForm {

	protected EvidPIspitGlavaWrapper evidPIspitGlava;
        private String evidPismUsm;

        public EvidPIspitGlavaForm(FormFrame frame) {
          super(frame);
          this.evidPismUsm= evidPismUsm;
          setDefaultWrapper(); 
          setDefaultFormFields();
          addToForm();
        }

        /**
         * Must be called before the first query, because makeQuery dereferences the stored code.
         * The cast relies on setDefaultWrapper having installed SpecQBEManager.
         */
        public void setEvidPismUsm(String evidPismUsm){
        	this.evidPismUsm = evidPismUsm;
        	((SpecQBEManager)evidPIspitGlava.getQBEManager()).setEvidPismUsm(evidPismUsm);
        }

        public void setDefaultWrapper(){
          RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
          // Attaches the generic org unit to the org unit, so nazGenOrgJed can be bound through
          // orgJed.genOrgJed.
          rwec.setAttachPattern("/evidPIspitGlava/orgJed/genOrgJed");
          evidPIspitGlava = new EvidPIspitGlavaWrapper(rwec);
          // Installed before setWrapper, so every query the form builds passes through the
          // rewriting below.
          evidPIspitGlava.setQBEManager(new SpecQBEManager(evidPIspitGlava));
          setWrapper(evidPIspitGlava);
          evidPIspitGlava.setLongName("Evidencija ispita - glava");
          // Newest exam date first; within one date, institutions are sorted by code ascending.
          evidPIspitGlava.setOrderBy(new WrapperField[] {evidPIspitGlava.datumRok, evidPIspitGlava.sifVU}, new String[] {"DESC", "ASC"});
        }


        public static class SpecQBEManager extends QBEManager {

          private String evidPismUsm;
          /**
           * Set only by the list form during its setup. While it is true, the select list is cut
           * to sifVU and datumRok.
           */
          private boolean isList;

          public SpecQBEManager(RowWrapper rw) {
              super(rw);
          }

          public void setEvidPismUsm(String evidPismUsm){
            this.evidPismUsm=evidPismUsm;
          }

          public void setList(boolean isList){
            this.isList = isList;
          }

          // upit nad glavom spaja se s tablicom evidencije pismenih ili usmenih ispita
          @Override
          public String makeQuery (Object[] intoObjects, boolean withOrderBy) {

            String qbe = super.makeQuery(intoObjects, withOrderBy);
            String ispitEvidTab = "ispitEvidPism";
            // Any code other than "U", for example "P", keeps the written table ispitEvidPism.
            if (evidPismUsm.equals("U")) {
              ispitEvidTab="ispitEvidUsm";
            }

            qbe= makniUvjet(qbe, evidPismUsm);
            StringBuffer newQbe = new StringBuffer(qbe);
            // The join rewriting runs only when the base query already mentions the detail table.
            // Otherwise only makniUvjet and the name rewrites further down apply.
            if (qbe.indexOf(ispitEvidTab)>0){
              int index1 =0;
              int index2=0;
              int index3=0;
              String niz1 ="ORDER BY";
              String niz2 ="";
              String niz3 ="";
              // If the query has no ORDER BY, the condition is appended at the end.
              index1 = qbe.indexOf(niz1);
              if (index1 == -1) {
                index1 = qbe.length();
              }
              // Excludes rows whose term kind is 'P' or 'N'. It is inserted before ORDER BY, or at
              // the end when there is none.
              niz2 = " AND " + ispitEvidTab + ".oznVrstaRok not in ('P', 'N') ";
              newQbe.insert(index1, niz2);

              // uvjeti na ime i prezime studenta prebacuju se u podupit
              niz1 ="AND UPPER(stud.prezStud) MATCHES";
              niz3="AND UPPER(stud.imeStud) MATCHES";
              index1 = qbe.indexOf(niz1);
              index3 = qbe.indexOf(niz3);
              index2 = qbe.indexOf("AND UPPER(stud.prezStud) MATCHES '*'");
              // Needs a surname or first-name MATCHES condition that is not the surname wildcard
              // '*' and is followed by another AND. The text up to that AND is copied into a
              // studOP subquery on JMBAG, which is inserted right before that AND.
              if ((index1 != -1 || index3 !=-1) && (index2==-1) && qbe.indexOf("AND",(index1 != -1 ? index1 : index3) +1) >0){
                if (index1==-1){
                  index1=index3;
                }
                index2=qbe.indexOf("AND",index1 +1);
                niz3=qbe.substring(index1,index2);
                niz2 =" AND studVU.JMBAG IN (SELECT stud.JMBAG FROM studOP stud WHERE 1=1 " +  niz3 + ") ";
                newQbe.insert(index2, niz2);
              }

              // za listu se dohvacaju samo kljucni stupci
              if (isList){
                // "SELECT DISTINCT evidPIspitGlava.*" becomes "SELECT DISTINCT
                // evidPIspitGlava.sifVU, evidPIspitGlava.datumRok", and the loop below then
                // renames the table in it.
                niz1 ="SELECT DISTINCT evidPIspitGlava.*";
                index1 = qbe.indexOf(niz1);
                index2 = qbe.indexOf(niz1) + niz1.length();
                newQbe.delete(index1, index2);
                newQbe.insert(index1, "SELECT DISTINCT evidPIspitGlava.sifVU, evidPIspitGlava.datumRok");
                qbe = new String(newQbe);
              }

              niz1 ="evidPIspitGlava";
              // Every occurrence of the head table name becomes the detail table name. qbe is
              // refreshed on each pass so the next search sees the change.
              while (qbe.indexOf(niz1) > 0){
                index1 = qbe.indexOf(niz1);
                index2 = qbe.indexOf(niz1) + niz1.length();
                newQbe.replace(index1, index2, ispitEvidTab);
                qbe = new String(newQbe);
              }

              // After renaming, the FROM list may start with the detail table. That leading entry
              // is removed, and the head table is then put back as the first FROM entry.
              niz1 = "FROM " + ispitEvidTab + "," ;
              niz2 ="FROM " ;
              index1 = qbe.indexOf(niz1);
              index2 = index1 + niz1.length();
              if (index1 != -1){
                newQbe.replace(index1, index2, niz2);
              }

              niz1 = "FROM ";
              niz2 ="FROM evidPIspitGlava, ";
              index1 = qbe.indexOf(niz1);
              index2 = index1 + niz1.length();
              if (index1 != -1){
                newQbe.replace(index1, index2, niz2);
              }

              niz1 ="ORDER BY";
              index1 = newQbe.toString().indexOf(niz1);
              if (index1 == -1) {
                index1 = newQbe.length();
              }
              // Joins head and detail rows on sifVU and datumRok, placed before ORDER BY or at the
              // end.
              newQbe.insert(index1, " AND evidPIspitGlava.sifVU = " + ispitEvidTab +
              ".sifVU  AND evidPIspitGlava.datumRok = " + ispitEvidTab + ".datumRok ");
            }

            qbe = new String(newQbe);
            if (qbe.indexOf(" UPPER(stud.prezStud)") >0 ||qbe.indexOf(" UPPER(stud.imeStud)") >0 ) {
              String niz1 =" UPPER(stud.prezStud)";
              String niz2 =" stud.prezStud = stud.prezstud AND fUPPER(stud.prezStud) ";
              int index1 = 0;
              int index2 = 0;
              // The loop ends because the replacement text holds "fUPPER(" with no space before
              // UPPER, so the searched " UPPER(stud.prezStud)" no longer occurs there.
              while (qbe.indexOf(niz1) > 0){
                index1 = qbe.indexOf(niz1);
                index2 = qbe.indexOf(niz1) + niz1.length();
                newQbe.replace(index1, index2, niz2);
                qbe = new String(newQbe);
              }
            }

            if (qbe.indexOf("UPPER(stud.imeStud)") >0  ) {
              String niz1 ="UPPER(stud.imeStud)";
              String niz2 =" stud.imeStud = stud.imestud AND fUPPER(stud.imeStud) ";
              int index1 = 0;
              int index2 = 0;
              // Only the first first-name occurrence is rewritten. A loop would not end here,
              // because the replacement still contains "UPPER(stud.imeStud)" inside
              // "fUPPER(stud.imeStud)".
              if (qbe.indexOf(niz1) > 0){
                index1 = qbe.indexOf(niz1);
                index2 = qbe.indexOf(niz1) + niz1.length();
                newQbe.replace(index1, index2, niz2);
                qbe = new String(newQbe);
              }

            }

            return newQbe.toString();
          }


          private String makniUvjet (String uvjet, String vrsta){
            int index1; String uvjetString;
            // Removes only the first exact occurrence of the condition text. Any difference in
            // spacing leaves the query unchanged.
            if (vrsta.equals("U")){
              uvjetString = "AND terminUsmeni.objavRaspUsmeni <> 'P'";
              index1 = uvjet.indexOf(uvjetString);
              if (index1 ==-1){
                return uvjet;
              }
            }else{
              uvjetString = "AND NOT EXISTS (SELECT 1 FROM ispitGrupa WHERE objavRaspPismeni = 'P' AND sifIspitGrupa = terminPismeni.sifIspitGrupa)"  ;
              index1 = uvjet.indexOf(uvjetString);
              if (index1 ==-1){
                return uvjet;
              }
            }

            int len = uvjetString.length();
            StringBuffer b = new StringBuffer(uvjet);
            b.replace(index1,index1+len,"");
            return new String(b);
          }
        }


	public void setDefaultFormFields() {

          FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
          addFormField(sifVUFF, evidPIspitGlava.sifVU);
          sifVUFF.setDefaultToolTip("Šifra");

          FormField nazVUFF = new TextFormField("F.nazVU", "", "", 30, this);
          addFormField(nazVUFF, evidPIspitGlava.orgJed.nazOrgJed);
          nazVUFF.setDefaultToolTip("Naziv");
          nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");

          FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 15, this);
          addFormField(nazGenOrgJedFF, evidPIspitGlava.orgJed.genOrgJed.nazOrgJed);
          nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
          nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
          nazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
          simpleLayoutAddNewline();

		  FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
          addFormField(datumRokFF, evidPIspitGlava.datumRok);
          simpleLayoutAddNewline();
        }

        @Override
        protected boolean isActionPermittedRoot(String action) {
              // Matching is done on the action labels, so delete, insert and update are refused.
              if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
                return false;
              }

            return super.isActionPermittedRoot(action);
        }



        @Override
        public void beforeQuery() {
        	  // Prefills the institution code, its name and its generic unit name from the global
        	  // current institution. wrapperToForm then shows these values and focus moves to the
        	  // exam date.
        	  setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        	  setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        	  setValue(getFormField("F.nazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
              wrapperToForm();
              moveFocus(getFormField("F.datumRok"));
        }

}
