package hr.fer.zpm.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Ispisuje sadrzaj prve datoteke s oznacenim razlikama u odnosu na drugu datoteku.
 */
public class DiffPrint {

    private static Object[] file0;
    private static Object[] file1;

    private static int first0, last0, first1, last1, deletes, inserts;

    private static PrintWriter outFile;
    private static StringBuffer outStringBuffer;

    private static String firstFileSurplusStartString;
    private static String firstFileSurplusEndString;
    private static String secondFileSurplusStartString;
    private static String secondFileSurplusEndString;

    private static String NEWLINE = "\n";

    private static int printedAlreadyFromFile0 = -1;

    public static boolean print(BufferedReader inFileA, BufferedReader inFileB, StringBuffer outStringBuffer,
        String firstFileSurplusStartString,
        String firstFileSurplusEndString,
        String secondFileSurplusStartString,
        String secondFileSurplusEndString) throws IOException {

        file0 = makeLineArray(inFileA);
        file1 = makeLineArray(inFileB);

        outFile = null;

        DiffPrint.outStringBuffer = outStringBuffer;

        DiffPrint.firstFileSurplusStartString = firstFileSurplusStartString;
        DiffPrint.firstFileSurplusEndString = firstFileSurplusEndString;
        DiffPrint.secondFileSurplusStartString = secondFileSurplusStartString;
        DiffPrint.secondFileSurplusEndString = secondFileSurplusEndString;

        return _print();
    }


    public static boolean print(BufferedReader inFileA, BufferedReader inFileB, PrintWriter outFile,
        String firstFileSurplusStartString,
        String firstFileSurplusEndString,
        String secondFileSurplusStartString,
        String secondFileSurplusEndString) throws IOException {

        file0 = makeLineArray(inFileA);
        file1 = makeLineArray(inFileB);

        DiffPrint.outFile = outFile;

        outStringBuffer = null;

        DiffPrint.firstFileSurplusStartString = firstFileSurplusStartString;
        DiffPrint.firstFileSurplusEndString = firstFileSurplusEndString;
        DiffPrint.secondFileSurplusStartString = secondFileSurplusStartString;
        DiffPrint.secondFileSurplusEndString = secondFileSurplusEndString;

        return _print();
    }

    // PUBLIC INTERFACE ENDS HERE

    private static boolean _print() throws IOException {

        printedAlreadyFromFile0 = -1;

        Diff d = new Diff(file0, file1);
        boolean edstyle = false;
        Diff.change script = d.diff_2(edstyle);

        if (script==null)
            return false;

        Diff.change next = script;

        while (next != null) {

            Diff.change t = next;
            Diff.change end = next;
            next = end.link;
            end.link = null;
            print_hunk(t);
            end.link = next;
        }


        //ispisuj sve iza
        for (int i = printedAlreadyFromFile0+1; i < file0.length; i++){
            print_1_line(file0[i]);
        }

        if (outFile != null)
            outFile.flush();

        return true;
    }

    private static Object[] makeLineArray(BufferedReader inFile) throws IOException {

        ArrayList lines = new ArrayList(500);

        String s;
        while ((s = inFile.readLine()) !=null)
            lines.add(Utilities.rtrim(s));

        return lines.toArray();
    }

    /**
     * Look at a hunk of edit script and report the range of lines in each file
     * that it applies to.  HUNK is the start of the hunk, which is a chain
     * of `struct change'.  The first and last line numbers of file 0 are stored in
     * *FIRST0 and *LAST0, and likewise for file 1 in *FIRST1 and *LAST1.
     * Note that these are internal line numbers that count from 0.
     * <p>
     * If no lines from file 0 are deleted, then FIRST0 is LAST0+1.
     * <p>
     * Also set *DELETES nonzero if any lines of file 0 are deleted
     * and set *INSERTS nonzero if any lines of file 1 are inserted.
     */

    private static void analyze_hunk(Diff.change hunk) {
        int l0 = 0, l1 = 0;
        int show_from = 0, show_to = 0;

        boolean nontrivial = true;

        show_to = 0;
        show_from = 0;
        int f0 = hunk.line0;
        int f1 = hunk.line1;
        for (Diff.change next=hunk; next!=null; next=next.link) {
            l0 = next.line0 + next.deleted - 1;
            l1 = next.line1 + next.inserted - 1;
            show_from += next.deleted;
            show_to += next.inserted;
        }

        first0 = f0;
        last0 = l0;
        first1 = f1;
        last1 = l1;
        if (!nontrivial) {
            show_to = 0;
            show_from = 0;
        }
        deletes = show_from;
        inserts = show_to;        
    }


    private static void print_1_line(Object linbuf) {

        if (outFile != null)
            outFile.println(linbuf.toString());
        else {
            if (outStringBuffer.length() != 0)
                outStringBuffer.append(NEWLINE);
            outStringBuffer.append((String)linbuf);
        }
    }


    private static void print_hunk(Diff.change hunk) {

        /* Determine range of line numbers involved in each file.  */
        analyze_hunk(hunk);

        if (deletes == 0 && inserts == 0)
            return;

        /* Print out lines from File1 which are not in any hunk*/
        for (int i = printedAlreadyFromFile0+1; i < first0; i++){
            print_1_line(file0[i]);
        }
        
        // print out lines from hunk
        if (deletes!=0) {
            for(int i=first0; i<=last0; i++) {

                print_1_line(firstFileSurplusStartString + file0[i] + firstFileSurplusEndString);
            }
        }

        printedAlreadyFromFile0 = last0;

        if(inserts!=0) {
            for(int i=first1; i<=last1; i++) {

                print_1_line(secondFileSurplusStartString + file1[i] + secondFileSurplusEndString);
            }
        }
    }
}
