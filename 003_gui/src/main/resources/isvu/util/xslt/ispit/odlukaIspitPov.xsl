<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO odluke i zapisnika o ispitu pred povjerenstvom (dokument iz OdlukaIspitPovXML): stranica po studentu. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:template match="/odlukeIspitPov">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="A4">
				<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
					<xsl:for-each select="termin/student">
						<fo:block>
							<xsl:if test="position() &gt; 1"><xsl:attribute name="break-before">page</xsl:attribute></xsl:if>
							<fo:block font-weight="bold"><xsl:value-of select="/odlukeIspitPov/@nazGenOrgJed"/></fo:block>
							<fo:block><xsl:value-of select="/odlukeIspitPov/@nazVU"/></fo:block>
							<fo:block space-before="0.5cm">Broj: <xsl:if test="../@predBrojVrDokum != ''"><xsl:value-of select="../@predBrojVrDokum"/>/</xsl:if><xsl:value-of select="@brojRjesenje"/></fo:block>
							<fo:block>Datum: <xsl:value-of select="../@datumOdluka"/></fo:block>
							<xsl:if test="../@temeljVrDokum != ''"><fo:block space-before="0.5cm"><xsl:value-of select="../@temeljVrDokum"/></fo:block></xsl:if>
							<fo:block font-weight="bold" text-align="center" space-before="1cm" space-after="0.5cm">ODLUKA</fo:block>
							<fo:block text-align="justify">Student <xsl:value-of select="@imeStud"/><xsl:text> </xsl:text><xsl:value-of select="@prezStud"/>,
								JMBAG <xsl:value-of select="@JMBAG"/>, pristupa ispitu pred povjerenstvom iz predmeta
								<xsl:value-of select="@nazPred"/> (rok <xsl:value-of select="/odlukeIspitPov/@datumRok"/>).
								Ispit će se održati <xsl:value-of select="../@datumIspit"/> u <xsl:value-of select="../@satIspitOd"/> sati,
								<xsl:value-of select="../@mjesto"/>.</fo:block>
							<fo:block space-before="0.5cm">Povjerenstvo:</fo:block>
							<xsl:for-each select="../clan">
								<fo:block start-indent="1cm"><xsl:value-of select="position()"/>. <xsl:value-of select="."/></fo:block>
							</xsl:for-each>
							<fo:block text-align="end" space-before="1cm"><xsl:value-of select="../@kratNazDuznost"/></fo:block>
							<fo:block text-align="end"><xsl:value-of select="../@donositelj"/></fo:block>
							<fo:block font-weight="bold" text-align="center" space-before="1.5cm" space-after="0.5cm">ZAPISNIK</fo:block>
							<fo:block>Ocjena: ______________________</fo:block>
							<xsl:for-each select="../clan">
								<fo:block space-before="0.5cm"><xsl:value-of select="."/>: ______________________</fo:block>
							</xsl:for-each>
						</fo:block>
					</xsl:for-each>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>
</xsl:stylesheet>
