package isvu.util.xml.stud;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DbStatement;
import isvu.util.XmlUtils;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ESupplement {
    
    /** Flag koji pokazuje ima li više pečata.
     */
    private boolean visePecata = false;
    
    /** Pronalazi u tekstu odlomke i stvara za svaki odlomak po jedan
     * podelement.
     *
     * @param elRoditelj element koji sadrži podelemente s odlomcima
     *
     * @param dokumenat dokumenat u kojeg ubacuje
     *
     * @param imePodElementa ime podelementa koji se stvara za odlomak
     *
     * @param inputText pocetni tekst
     */
    private static void addParaElements
        (Element elRoditelj, Document dokumenat, String imePodElementa, String inputText) 
    {
        StringBuffer sbTekst = new StringBuffer(inputText);
        
        /* Ima li u tekstu pravih znakova (tj. onih koji nisu
         * razmaci i prijelazi u novi red). Ako nema, ne ispisujemo ga.
         */
        boolean imaPravihZnakova = false;
        for (int i=0; i<sbTekst.length(); i++) {
            if (sbTekst.charAt(i) != '\n' 
                && sbTekst.charAt(i) != ' ') {
                
                imaPravihZnakova = true;
                break;
            }
        } 
        
        if (!imaPravihZnakova) {
            /* Bez pravih znakova nema se što ubaciti.
             */
            return;
        }
        
        /* Sažmi uzastopne prijelaze u novi red u jedan.
         */
        int nlIndeks;
        while (true) {
            nlIndeks = sbTekst.indexOf("\n\n");
            if (nlIndeks==-1) {
                break;
            }
            sbTekst.deleteCharAt(nlIndeks);
        }
                
        // split na odlomke i ubaci
        
        int pocetakParagrafa = 0;
        int krajParagrafa = 0;
        
        String tekst = sbTekst.toString();
        int tekstDuljina = tekst.length();
        while (krajParagrafa!=-1) {            
            
            // nadji kraj paragrafa
            krajParagrafa = tekst.indexOf("\n", krajParagrafa);
            int stvarniKrajParagrafa;
            if (krajParagrafa==-1) {
                stvarniKrajParagrafa = tekstDuljina;
            } else {
                stvarniKrajParagrafa = krajParagrafa;
                if (krajParagrafa+1 == tekstDuljina) {
                    krajParagrafa = -1; // break on next iteration
                } else {
                    krajParagrafa++;
                }
            }
            
            String paragraf = tekst.substring(pocetakParagrafa, stvarniKrajParagrafa);
            
            // Ima li u paragrafu pravih znakova (tj. onih koji nisu
            // razmaci i prijelazi u novi red). Ako ima,
            // napravi podelement.
            imaPravihZnakova = false;
            for (int i=0; i<paragraf.length(); i++) {
                if (paragraf.charAt(i) != '\n' 
                    && paragraf.charAt(i) != ' ') {
                    
                    imaPravihZnakova = true;
                    break;
                }
            }
            
            if (imaPravihZnakova) {
                // stavi element s tekstom paragrafa
                Element el = dokumenat.createElement(imePodElementa);               
                el.appendChild(dokumenat.createTextNode(paragraf));
                elRoditelj.appendChild(el);            
            }
            
            pocetakParagrafa = krajParagrafa;
        }
    }
    
    /**
     * Funkcija koja prevodi LaTex reference grčkih slova u stringu u njihove
     * zamjene. LaTex referenca mora biti u formatu: \alpha \Beta \gama. Baca se
     * izuzetak ako se reference ne mogu prevesti.
     */
    protected static String decodeLatexReferences(String inputString) 
        throws CustomException 
    {
        StringBuffer sb = new StringBuffer();
        
        // uhvati LaTex reference "\ime"
        
        Pattern pat = Pattern.compile("\\\\([abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ]+)");
        Matcher mat = pat.matcher(inputString);
        
        while (mat.find()) {
            
            // uhvati podstring i pretvori
            String replacement = XmlUtils.getDecGreekLetterFromLatex(mat.group(1));
            
            // zamijeni
            mat.appendReplacement(sb, replacement);
        }
        mat.appendTail(sb);
        
        return new String(sb);
    }
    
    
    /**
     * Funkcija koja prevodi XML reference znakova u stringu u stvarne
     * znakove. Referenca može biti hex, ili dec. Baca se
     * izuzetak ako se reference ne mogu prevesti u stvarne vrijednosti.
     */
    protected static String decodeCharReferences(String inputString) 
        throws CustomException 
    {
        StringBuffer sb = new StringBuffer();
        
        // XML hex referenca
        Pattern pat = Pattern.compile("&#x([0123456789abcdefABCDEF]+);");
        Matcher mat = pat.matcher(inputString);
        while (mat.find()) {            
            // uhvati podstring i pretvori u znak
            String replacement = getCharFromHexString(mat.group(1));
            // zamijeni u outputu
            mat.appendReplacement(sb, replacement);
        }
        mat.appendTail(sb);
        
        String newString = sb.toString();        
        sb = new StringBuffer();
        
        // XML decimalna referenca
        pat = Pattern.compile("&#(\\d+);");
        mat = pat.matcher(newString);
        while (mat.find()) {            
            // uhvati podstring i pretvori u znak
            String replacement = getCharFromDecimalString(mat.group(1));
            // zamijeni u outputu
            mat.appendReplacement(sb, replacement);
        }
        mat.appendTail(sb);
        
        return new String(sb);
    }
    
    /**
     * Funkcija prevodi hex string u char. Hex string u formatu:
     * XXXX
     */
    private static String getCharFromHexString(String digits) throws CustomException {
        char[] arr;
        try {
            int val = Integer.parseInt(digits, 16);
            arr = Character.toChars(val);
        } catch (Exception e) {
            throw new CustomException("decodeCharReferences: " + e);
        }
        String rez = new String(arr);
        return rez;
    }
    
    /**
     * Funkcija prevodi dec string u char. dec string u formatu:
     * XXXX
     */
    private static String getCharFromDecimalString(String digits) throws CustomException {
        char[] arr;
        try {
            int val = Integer.parseInt(digits);
            arr = Character.toChars(val);
        } catch (Exception e) {
            throw new CustomException("decodeCharReferences: " + e);
        }
        String rez = new String(arr);
        return rez;
    }

    /**
     * Ubacuje sadržaj stavke u privremenu tablicu zavDokumSadrzajStavkaTemp.
     */
    private static void ubaciSadrzajStavke
        (Integer sifVrDokum, 
        String nazStavka, 
        Integer redniBroj, 
        String vrijednost, 
        Integer redniBrojRoditelj) 
    {
        try {        
            // navodnici u nazivu se udvostručuju da ne prekinu SQL literal
            String nazStavkaSql = nazStavka == null ? null : nazStavka.replace("'", "''");
            String upit =
                "INSERT INTO zavDokumSadrzajStavkaTemp "
                + "VALUES (33, '" + nazStavkaSql + "',"    // sifVrDokum, nazStavka 
                + redniBroj + ", "                      // redBrSta
                + vrijednost.trim() + ", "              // vriSta
				+ (redniBrojRoditelj == null ? "NULL" : redniBrojRoditelj) // redBroRodSta    				
                + ")";
           
            DbStatement.executeUpdateAndRelease(upit);
        } catch (SQLException e2) {
            MessageDialog.error(e2.toString());
        }
    }

    /**
     * Vraća visePecata.
     * @return boolean
     */
    public boolean isVisePecata() {
        return visePecata;
    }

    /**
     * Postavlja visePecata.
     * @param visePecata
     */
    private void setVisePecata(boolean visePecata) {
        this.visePecata = visePecata;
    }

}
