<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO zapisnika o obrani diplomskog (završnog) rada iz dokumenta zapisnici (ZapisnikODiplomskom);
     svaki zapisnik počinje na novoj stranici. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">

	<xsl:template match="/zapisnici">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm"
						margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<xsl:for-each select="zapisnik">
				<fo:page-sequence master-reference="A4">
					<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
						<fo:block font-size="12pt" font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
						<fo:block>Broj zapisnika: <xsl:value-of select="zavrsniRad/brZapisnik"/></fo:block>
						<fo:block font-size="14pt" font-weight="bold" text-align="center" space-before="1cm" space-after="0.8cm">ZAPISNIK O OBRANI RADA</fo:block>
						<fo:block space-after="0.2cm">Student: <xsl:value-of select="concat(student/imeStud, ' ', student/prezStud)"/>, JMBAG <xsl:value-of select="student/JMBAG"/></fo:block>
						<fo:block space-after="0.2cm">Studij: <xsl:value-of select="concat(studij/nazRazStudij, ' ', studij/nazSmjer)"/></fo:block>
						<fo:block space-after="0.2cm">Naslov rada: <xsl:value-of select="zavrsniRad/naslovTema"/></fo:block>
						<fo:block space-after="0.2cm">Mentor: <xsl:value-of select="zavrsniRad/mentor"/></fo:block>
						<fo:block space-after="0.2cm">Ocjena rada: <xsl:value-of select="zavrsniRad/ocjenaRad"/></fo:block>
						<fo:block space-after="0.2cm">Datum obrane: <xsl:value-of select="zavrsniRad/datumObrana"/> (<xsl:value-of select="zavrsniRad/rbrObrana"/>. obrana)</fo:block>
						<fo:block font-weight="bold" space-before="0.6cm" space-after="0.3cm">Povjerenstvo</fo:block>
						<xsl:if test="povjerenstvo/clan">
							<fo:table table-layout="fixed">
								<fo:table-column column-width="7cm"/>
								<fo:table-column column-width="3.5cm"/>
								<fo:table-column column-width="3cm"/>
								<fo:table-column column-width="3cm"/>
								<fo:table-body>
									<fo:table-row font-weight="bold">
										<fo:table-cell><fo:block>Član povjerenstva</fo:block></fo:table-cell>
										<fo:table-cell><fo:block>Funkcija</fo:block></fo:table-cell>
										<fo:table-cell><fo:block>Ocjena</fo:block></fo:table-cell>
										<fo:table-cell><fo:block>Potpis</fo:block></fo:table-cell>
									</fo:table-row>
									<xsl:for-each select="povjerenstvo/clan">
										<fo:table-row>
											<fo:table-cell padding-top="0.3cm"><fo:block><xsl:value-of select="imePrezime"/></fo:block></fo:table-cell>
											<fo:table-cell padding-top="0.3cm"><fo:block><xsl:value-of select="funkcija"/></fo:block></fo:table-cell>
											<fo:table-cell padding-top="0.3cm"><fo:block><xsl:value-of select="ocjena"/></fo:block></fo:table-cell>
											<fo:table-cell padding-top="0.3cm"><fo:block>__________</fo:block></fo:table-cell>
										</fo:table-row>
									</xsl:for-each>
								</fo:table-body>
							</fo:table>
						</xsl:if>
						<fo:block space-before="0.8cm">Ukupna ocjena obrane: <xsl:value-of select="zavrsniRad/ocjenaObrana"/></fo:block>
					</fo:flow>
				</fo:page-sequence>
			</xsl:for-each>
		</fo:root>
	</xsl:template>
</xsl:stylesheet>
