package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.common.Utilities;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Writes password envelopes straight to a printer file as fixed-position text lines, one page per
 * person.
 */
public class OmotnicaLozinke 
{
     private ArrayList linesOfText;

    /**Redci koji se ispisuju na omotnicu*/
    private String[] linesToPrint=new String[133];
    /**Redak posljednjeg teksta koji je na omotnici*/
    private int lastLineWithText;
    /**
     * These fields are static, so they are shared by all instances, and each one is overwritten by
     * whichever instance was created last.
     */
    private static PrintWriter printWriter;
    
    private static String pPrezimeIme;
    private static String pOsobPodPocetak;
    private static String pUserName;
    private static String pPassword;

    private static final int FF=12;
    private static final int CR=13;
    private static final int LF=10;
    
    /**Niz znakova koja za oznaèavanje slova koristi ISO 8859 standard*/
    public static final String ISO8859_2="iso8859-2";

    /**Niz znakova koji za oznaèavanje slova koristi Code Page 852*/
    public static final String CP852="cp852";

    /**Niz znakova koji za oznaèavanje slova koristi Code Page 1250*/
    public static final String CP1250="cp1250";

    /**Niz znakova koji za oznaèavanje slova koristi Croscii standard*/
    public static final String CROSCII="croscii";

    /**String koji oznaèava da se nakon svakog reporta ispisuje formfeed da bi se prelo na sljedeæu stranicu*/
    public static final String FORMFEED_MODE="formfeed";

    /**String koji oznaèava da se nakon svakog reporta ispisuje nekoliko praznih linija da bi se prelo naSljedeæu stranicu*/
    public static final String NEWLINES_MODE="newlines";    

    /**Najveèi broj redova po stranici*/
    private static final int MAX_LINES_PER_PAGE=132;

    /**Najveæi broj znakova po redku*/
    private static final int MAX_CHARS_PER_LINE=232;

    private static final String ILLEGAL_INIT_PRINTER_STRING="Neispravan oblik inicijalizacijskog stringa za printer." +
    "Potrebno je upisati niz okteta u hexa sustavu, odvojenih blankovima.";


    
    private String nazGenOrgJed;
    
    private static String nazVU;
    
    /**Izlazna datoteka u koju se upisuju podaci.*/
    private String printerOutput;

    /**Inicijalizacijski string za printer*/
    private static String initPrinter;

    /**Standard koji se koristi za slova (moze biti ISO8859, CP852, CP1250 ili Croscii) */
    private String codePage;

    /**Naèin novog reda za printer - može biti ili FORMFEED_MODE ili NEWLINES_MODE.*/
    private static String newPageMode;

    /**Broj redova po stranici.Vrijednost tog parametra je potrebna samo ako se koristi NEWLINES_MODE, a nebitna je ako
     se koristi FORMFEED_MODE */
    private int linesPerPage;

    /**Redak za ispis naziva VU*/
    private int redakVU;

    /**Stupac u koji se ispisuje naziv VU*/
    private int stupacVU;

    /**Redak na kojem nalazi se JMBAG(ili korisnièko ime u sluèaju ISVU-in opcija) te optionalno rijeè Prezime, ime*/
    private int redakIdentifikator;

    /**Stupac od kojeg se ispisuje prezime, ime, ISVU login, ...*/
    private int stupacIdentifikator;

    /**Redak u kojem se ispisuje lozinka*/
    private int redakPassword;

    /**Stupac u kojem se ispisuje lozinka*/
    private int stupacPassword;

    /**Gornji lijevi redak u kojem poèinje ispis teksta informativne omotnice*/
    private int redakText;

    /**Lijevi stupac u kojem poèinje ispis teksta informativnog letka*/
    private int stupacText;

    /**Cjelokupni tekst koji se ispisuje na obavijesnu omotnicu*/
    private String text;        

    /**Vrsta ispisa - 1 ispisuje JMBAG te prezime i ime, inaèe korisnika i korisnièko ime**/
    private int type;

    private String[] identifikatorIn;    
    private String[] imeIn;
    private String[] prezimeIn;
    private String[] titulaPrezimeImeIn;
    private String[] passwordIn;

    public OmotnicaLozinke(String nazVU, String nazGenOrgJed, String printerOutput, String initPrinter, String codePage, String newPageMode,
                           int linesPerPage, int redakVU, int stupacVU, int redakIdentifikator, int stupacIdentifikator,
                           int redakPassword, int stupacPassword, int redakText, int stupacText, String text, String[] identifikatorIn, String[] imeIn, String[] prezimeIn,
                           String[] titulaPrezimeImeIn, String[] passwordIn, int type)
    {       
        OmotnicaLozinke.nazVU=nazVU;
        this.nazGenOrgJed=nazGenOrgJed;
        this.printerOutput=printerOutput;
        OmotnicaLozinke.initPrinter=initPrinter;
        this.codePage=codePage;
        OmotnicaLozinke.newPageMode=newPageMode;
        this.linesPerPage=linesPerPage;
        this.redakVU=redakVU;
        this.stupacVU=stupacVU;
        this.redakIdentifikator=redakIdentifikator;
        this.stupacIdentifikator=stupacIdentifikator;
        this.redakPassword=redakPassword;
        this.stupacPassword=stupacPassword;
        this.redakText=redakText;
        this.stupacText=stupacText;
        this.text=text;        
        this.identifikatorIn=identifikatorIn;
        this.imeIn=imeIn;
        this.prezimeIn=prezimeIn;
        this.titulaPrezimeImeIn=titulaPrezimeImeIn;
        this.passwordIn=passwordIn;
        this.type=type;
        
    }


    public void finishReport() throws IOException
    {
        OutputStream outputStream=new FileOutputStream(printerOutput);
        OutputStreamWriter outputStreamWriter = null;
        // For Croscii the output uses the platform default encoding, and the Croslav letters are
        // first remapped onto ASCII positions by convertToCroscii. Passwords and identifiers are
        // not converted.
        if(codePage.equals(CROSCII) )
        {
            imeIn=convertArrayToCroscii(imeIn);
            prezimeIn=convertArrayToCroscii(prezimeIn);
            titulaPrezimeImeIn=convertArrayToCroscii(titulaPrezimeImeIn);
            text=convertToCroscii(text);
            nazGenOrgJed=convertToCroscii(nazGenOrgJed);
            nazVU=convertToCroscii(nazVU);
            outputStreamWriter=new OutputStreamWriter(outputStream);
        }
        else if(codePage.equals(ISO8859_2))
        {
            outputStreamWriter=new OutputStreamWriter(outputStream,"ISO8859_2");
        }
        else if(codePage.equals(CP1250))
        {
            outputStreamWriter=new OutputStreamWriter(outputStream,"Cp1250");
        }
        else if(codePage.equals(CP852))
        {
            outputStreamWriter=new OutputStreamWriter(outputStream,"Cp852");
        }

        // If codePage matches none of the four constants, outputStreamWriter stays null here.
        printWriter = new PrintWriter(outputStreamWriter);

        /****Parsiramo tekst i smještamo ga u oblik s pravilno upisanim novim redovima*****/
        StringTokenizer st=new StringTokenizer(text,"\n",true);
        linesOfText=new ArrayList();
        boolean lastTokenWasNewline=false;
        while(st.hasMoreTokens())
        {
            String token=st.nextToken();
            if(token.equals("\n"))
            {
                if(lastTokenWasNewline)
                {
                    linesOfText.add(new String(""));
                }
                lastTokenWasNewline=true;
            }
            else
            {
                lastTokenWasNewline=false;
                linesOfText.add(token);
            }
        }

        //Traženje redka za koji postoji najveæa vjerojatnost da æe biti zadnji redak s tekstom.
        lastLineWithText=Math.max((redakIdentifikator+(this.type==1?1:2)),redakPassword);
        lastLineWithText=Math.max(lastLineWithText,(redakText+linesOfText.size()-1));
        lastLineWithText=Math.max(lastLineWithText,(redakVU+1));


            //Ispisivanje okteta inicijalizacijskog stringa za printer.
        try
        {
            // initPrinter is a list of hex bytes separated by spaces, for example "1B 40". Each
            // byte is written as one char before any envelope.
            StringTokenizer ist=new StringTokenizer(initPrinter," ");
            while(ist.hasMoreTokens())
            {
                String token=ist.nextToken();
                int initChar=Integer.parseInt(token,16);
                // Negative tokens such as "-1" pass this check.
                if(initChar>255)
                {
                    throw(new IllegalArgumentException(ILLEGAL_INIT_PRINTER_STRING));
                }
                printWriter.write(initChar);
            }
        }
        catch(NumberFormatException e)
        {
            throw(new IllegalArgumentException(ILLEGAL_INIT_PRINTER_STRING));
        }

        // imeIn controls the loop length, so the other input arrays must be at least as long.
        for(int i=0;i<imeIn.length;i++)
        {
                // Type 1 prints the JMBAG and the surname and name. Any other type prints the full
                // name with title and the user name instead.
                if(this.type==1)
                {
                    pOsobPodPocetak="JMBAG         : "+identifikatorIn[i];
                    pPrezimeIme="Prezime, ime  : "+prezimeIn[i]+", "+imeIn[i];
                    pUserName=null;
                }
                else
                {
                    pOsobPodPocetak=null;;
                     pPrezimeIme="Korisnik       : "+titulaPrezimeImeIn[i];
                     if(codePage.equals(CROSCII))
                     {
                        pUserName=convertToCroscii("Korisni\u010dko ime : ")+identifikatorIn[i];
                     }
                     else
                     {
                        pUserName="Korisni\u010dko ime : "+identifikatorIn[i];
                     }
                }
                pPassword="Lozinka        : "+passwordIn[i];
                printEnvelope();

        }

        printWriter.flush();
        printWriter.close();
    }


    /**
     * The array is converted in place and also returned. A null array is returned unchanged.
     */
    private static String[] convertArrayToCroscii(String[] input)
    {
        if(input!=null)
        {
            for(int i=0;i<input.length;i++)
            {
                input[i]=convertToCroscii(input[i]);
            }
        }
        return(input);
    }


    /**
     * Funkcija koja konvertira znakove za slova š,Š,č,Č,ž,Ž,ć,Ć,đ,Đ u njihove croscii
     * ekvivalente koji su definirani raspolivim fontom.
     * <p> U slučaju da je ulazni parametar null, nema nikakve konverzije.
     * @param input ulazni niz
     * @return Osnovni niz promijenjen tako da su slova šŠčČžŽćĆđĐ promijenjena u croscii ekvivalente
     */
    private static String convertToCroscii(String input)
    {
        if(input==null) return(input);

        StringBuffer output=new StringBuffer(input.length());
        for(int i=0;i<input.length();i++)
        {
            char c=input.charAt(i);
            switch(c)
            {
                case '\u017D':c='@';break;      //u croscii fontu Ž je na poziciji 64
                case '\u017E':c='`';break;      //ž je na 96
                case '\u0160':c='[';break;      //u croscii fontu Š je na poziciji 91

                case '\u0161':c='{';break;      //u croscii fontu š je na poziciji 123
                case '\u010C':c='^';break;      //u croscii fontu Č je na poziciji 94
                case '\u010D':c='~';break;      //u croscii fontu č je na poziciji 126
                case '\u0106':c=']';break;      //u croscii fontu Ć je na poziciji 93
                case '\u0107':c='}';break;      //u croscii fontu ć je na poziciji 125
                case '\u0110':c='\\';break;     //u croscii fontu Đ je na poziciji 92
                case '\u0111':c='|';break;      //u croscii fontu đ je na poziciji 124
            }
            output.append(c);
        }
    return(output.toString());
    }


    /** Vraæa zadanu duljinu bufera ispunjenu blankovima.
     *
     * @param size Veliènina traženog bufera (broj znakova)
     * @return cijeli prazni StringBuffer
     */
    private static StringBuffer getEmptyBuffer(int size)
    {
        StringBuffer x=new StringBuffer(size);
        for(int i=0;i<size;i++)
        {
            x.append(' ');
        }
        return(x);
    }

    /**
     * Metoda koja ispisuje cijelu omotnicu.
     * <p> Omotnica se ispisuje iz globalnog niza linesToPrint, a prije toga se u niz
     * linesToPrint upisuju podatci koji se ispisuju na omotnicu (tekst, ime, prezime, lozinka, naziv VU...).
     */
    private void printEnvelope()
    {
        //inicijalizacija ovog dijela glavnog buffera za printanje
        for(int i=1;i<=MAX_LINES_PER_PAGE;i++)
        {
            linesToPrint[i]=null;
        }

                    if(redakText>0 && stupacText>0)
                    {
                        //Ispis teksta informativne omotnice, redak po redak
                        for(int lineNo=0;lineNo<linesOfText.size();lineNo++)
                        {
                            // The buffer holds MAX_CHARS_PER_LINE+1 blanks because columns are
                            // counted from 1. Position 0 is dropped again when the line is
                            // printed.
                            StringBuffer redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                            String line=(String)linesOfText.get(lineNo);
                            // replace overwrites exactly line.length() blanks starting at
                            // stupacText. A line that runs past the buffer end makes the buffer
                            // longer.
                            redak.replace(stupacText,(stupacText+line.length()), line);
                            linesToPrint[lineNo+redakText]=redak.toString();
                        }
                    }

                    // A row or column of 0 or less turns off that block of the envelope.
                    if(redakIdentifikator>0 && stupacIdentifikator>0)
                    {
                        //Ispis oznake osobnog podatka - broj indeksa, matièni broj, korisnièko ime...
                        StringBuffer redak;
                        if(pOsobPodPocetak!=null)
                        {
                            // Reusing an existing line lets several blocks share one row when
                            // their columns differ. A later block overwrites an earlier one where
                            // they overlap.
                            if(linesToPrint[redakIdentifikator]==null)
                            {
                                redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                            }
                            else
                            {
                                redak=new StringBuffer(linesToPrint[redakIdentifikator]);
                            }
                            redak.replace(stupacIdentifikator,stupacIdentifikator+pOsobPodPocetak.length(),pOsobPodPocetak);
                            linesToPrint[redakIdentifikator]=redak.toString();
                        }


                        //Ispis prezimena i imena osobe - uvijek u redak ispod oznake osobnog podatka.
                        if(linesToPrint[redakIdentifikator+1]==null)
                        {
                            redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                        }
                        else
                        {
                            redak=new StringBuffer(linesToPrint[redakIdentifikator+1]);
                        }
                        redak.replace(stupacIdentifikator,stupacIdentifikator+pPrezimeIme.length(),pPrezimeIme);
                        linesToPrint[redakIdentifikator+1]=redak.toString();

                        //Ispisivanje korisničkog imena
                        if(pUserName!=null)
                        {
                            if(linesToPrint[redakIdentifikator+2]==null)
                            {
                                redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                            }
                            else
                            {
                                redak=new StringBuffer(linesToPrint[redakIdentifikator+2]);
                            }
                            redak.replace(stupacIdentifikator,stupacIdentifikator+pUserName.length(),pUserName);
                            linesToPrint[redakIdentifikator+2]=redak.toString();

                        }

                    }

                    //Ispis korisnièke lozinke
                    if(redakPassword>0 && stupacPassword>0)
                    {
                        StringBuffer redak;
                        if(linesToPrint[redakPassword]==null)
                        {
                            redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                        }
                        else
                        {
                            redak=new StringBuffer(linesToPrint[redakPassword]);
                        }
                        redak.replace(stupacPassword,(stupacPassword+pPassword.length()),pPassword);
                        linesToPrint[redakPassword]=redak.toString();
                    }
                                        
                    //Ispisivanje naziva VU
                    if(redakVU>0 && stupacVU>0)
                    {

                        StringBuffer redak;
                        if(linesToPrint[redakVU]==null)
                        {
                            redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                        }
                        else
                        {
                            redak=new StringBuffer(linesToPrint[redakVU]);
                        }
                        redak.replace(stupacVU,(stupacVU+nazGenOrgJed.length()),nazGenOrgJed);
                        linesToPrint[redakVU]=redak.toString();

                        if(linesToPrint[redakVU+1]==null)
                        {
                            redak=getEmptyBuffer(MAX_CHARS_PER_LINE+1);
                        }
                        else
                        {
                            redak=new StringBuffer(linesToPrint[redakVU+1]);
                        }

                        redak.replace(stupacVU,(stupacVU+nazVU.length()),nazVU);
                        linesToPrint[redakVU+1]=redak.toString();
                    }

                //Usput uklanjamo razmake nakon stringova (ako god su usput postojali)
                for(int p=0;p<MAX_LINES_PER_PAGE;p++)
                {
                    if(linesToPrint[p]!=null)
                    {
                        linesToPrint[p]=Utilities.rtrim(linesToPrint[p]);
                    }
                }

                //Na kraju ispisujemo sve redke koje smo do sada stvorili.Redci se ispisuju od prvog do najveæeg retka koji ima
                //neki korisni tekst.
                for(int i=1;i<=lastLineWithText;i++)
                {
                    
                    if(linesToPrint[i]!=null)
                    {
                        String line;
                        
                        // Removing the first character drops the unused column 0, so stupacX = 1
                        // prints in the first printer column.
                        if(linesToPrint[i].equals("")) line=linesToPrint[i];
                        else line=linesToPrint[i].substring(1,linesToPrint[i].length());                                                
                        printWriter.print(line);
                        // There is no CR LF after the last line, so the form feed or the padding
                        // follows it directly.
                        if(i<lastLineWithText)
                        {
                            printWriter.write(CR);      //string se ne zavrsava pravim newlineom
                            printWriter.write(LF);
                        }
                    }
                    else
                    {
                        // An empty slot still produces a line break, which keeps later rows at
                        // their row number.
                        printWriter.write(CR);      //null redci se takodjer napišu jer su oni vrsta newlinea
                        printWriter.write(LF);
                    }
                }

                if(newPageMode.equals(FORMFEED_MODE))
                {
                    //ako je na raspolaganje formfeed,on se ispisuje nakon svakog ispisa da se zapoène novi list
                    printWriter.write(FF);
                }
                else
                {
                    //ako formfeed nije raspoloživ, prelazi se na novi list tako da se ispiše odgovarajuæi
                    //broj praznih linija
                    for(int j=lastLineWithText;j<=linesPerPage;j++)
                    {
                        printWriter.write(CR);
                        printWriter.write(LF);
                    }
                }
    }

}
