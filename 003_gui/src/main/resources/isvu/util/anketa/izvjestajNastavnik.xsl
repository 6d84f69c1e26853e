<?xml version="1.0" encoding="UTF-8"?>
<!-- Izvještaj ankete za nastavnika (XSL-FO) kad ni anketa ni pretpostavljeni stil nemaju svoj:
     po stranica za svaku anketu i nastavnika iz XML-a Ankete.createReport, s rezultatima
     kako ih daje obrada ankete (ime i vrijednosti svakog elementa). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:template match="/ankete">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="2cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="10pt">
          <fo:block/>
          <xsl:for-each select="anketa">
            <fo:block font-size="14pt" font-weight="bold" space-after="6pt"><xsl:if test="position() &gt; 1"><xsl:attribute name="break-before">page</xsl:attribute></xsl:if><xsl:value-of select="nazAnketa"/></fo:block>
            <fo:block><xsl:value-of select="nazVU"/>, <xsl:value-of select="@akGodina"/>./<xsl:value-of select="@akGodina + 1"/>., semestar <xsl:value-of select="@rbrElUstNast"/></fo:block>
            <fo:block space-after="12pt">Nastavnik: <xsl:value-of select="nastavnik/imeOsoba"/><xsl:text> </xsl:text><xsl:value-of select="nastavnik/prezOsoba"/></fo:block>
            <xsl:for-each select="rezultati//*">
              <fo:block><xsl:value-of select="name()"/><xsl:for-each select="@*"><xsl:text> </xsl:text><xsl:value-of select="name()"/>=<xsl:value-of select="."/></xsl:for-each><xsl:text> </xsl:text><xsl:value-of select="text()"/></fo:block>
            </xsl:for-each>
          </xsl:for-each>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
